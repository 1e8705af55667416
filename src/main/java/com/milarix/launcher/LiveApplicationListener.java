package com.milarix.launcher;

import android.app.Activity;
import android.content.Intent;

import com.milarix.launcher.views.menu.LiveDesktopMenu;
import com.milarix.launcher.views.menu.dialogadd.LiveDialogAddCenter;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.scene.LauncherWallpaperScene;
import com.milarix.launcherframework.views.AbsApplicationListener;
import com.milarix.launcherframework.views.menu.BaseMenu;

import java.util.ArrayList;

/**
 * The engine's listener of the live desktop: its files lie under the assets' "live" folder; its
 * scene's menu is the live desktop menu, whose add dialog is the live one.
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
	public LauncherScene createScene(final Activity activity) {
		return new LauncherWallpaperScene(activity) {
			@Override
			public BaseMenu createDesktopMenu() {
				return new LiveDesktopMenu(this);
			}

			@Override
			public void showMenuAddDialog() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivityForResult(new Intent(activity, LiveDialogAddCenter.class), 99);
					}
				});
			}
		};
	}
}
