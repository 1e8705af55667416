package com.android.launcher.sdk10;

import android.app.Application;

import com.milarix.defaulthome.DefaultHomeHelper;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.utils.CrashHandler;

/**
 * The launcher's process: it writes a crash log for any exception nothing catches, and holds the
 * desktop's model and icon cache.
 */
public class LauncherApplication extends Application {
	private IconCache iconCache;
	private LauncherModel model;

	@Override
	public void onCreate() {
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		DefaultHomeHelper.init(this);
		// the theme's lookups, for the screens that run without the desktop (the theme manager)
		ResourceLookup.getInstance(this);
	}

	public synchronized IconCache getIconCache() {
		if (iconCache == null) {
			iconCache = new IconCache(this);
		}
		return iconCache;
	}

	/**
	 * The model, now binding its items to this launcher.
	 */
	public synchronized LauncherModel getModel(Launcher launcher) {
		if (model == null) {
			model = new LauncherModel(this, getIconCache());
		}
		model.initialize(launcher);
		return model;
	}
}
