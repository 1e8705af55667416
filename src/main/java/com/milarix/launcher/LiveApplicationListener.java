package com.milarix.launcher;

import android.app.Activity;

import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.scene.LauncherWallpaperScene;
import com.milarix.launcherframework.views.AbsApplicationListener;

import java.util.ArrayList;

/**
 * The engine's listener of the live desktop: its files lie under the assets' "live" folder.
 */
public class LiveApplicationListener extends AbsApplicationListener {

	public LiveApplicationListener(LiveLauncher launcher) {
		super(launcher);
	}

	@Override
	protected void configureSearchPaths(ArrayList<String> searchPaths) {
		searchPaths.add("live");
	}

	@Override
	public LauncherScene createScene(Activity activity) {
		return new LauncherWallpaperScene(activity) {
		};
	}
}
