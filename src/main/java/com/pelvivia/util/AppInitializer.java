package com.pelvivia.util;

import android.content.Context;

/** Reads the app's statistics settings, which AppInfo keeps for the process. */
public final class AppInitializer {
	private static final AppInitializer	instance	= new AppInitializer();

	public static AppInitializer getInstance() {
		return instance;
	}

	public void init(Context context) {
		AppInfo.getProjectInfo(context.getApplicationContext());
	}
}
