package com.pelvivia.util;

import android.content.Context;

/** Reads the app's statistics settings once per process. */
public final class AppInitializer {
	private static final AppInitializer	instance	= new AppInitializer();
	private boolean						initialized;

	public static AppInitializer getInstance() {
		return instance;
	}

	public synchronized void init(Context context) {
		if (initialized) {
			return;
		}
		AppInfo.getProjectInfo(context.getApplicationContext());
		initialized = true;
	}
}
