package com.android.launcher.sdk10;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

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
	 * The model, now binding its items to this launcher; from its making on it hears the packages
	 * that are installed, changed and removed.
	 */
	public synchronized LauncherModel getModel(Launcher launcher) {
		if (model == null) {
			model = new LauncherModel(this, getIconCache());
			IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
			filter.addDataScheme("package");
			registerReceiver(model, filter);
		}
		model.initialize(launcher);
		return model;
	}
}
