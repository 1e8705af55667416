package com.milarix.launcherframework.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * The launcher's settings, kept in the shared preferences file launcher_config_preferences (the
 * file the settings screen backs up). Every getter has the value a new install starts with.
 */
public class LauncherConfig {
	private static final String PREFS = "launcher_config_preferences";

	private static final String KEY_ENABLED = "sdk_enabled";
	private static final String KEY_FIRST_START = "first_start";
	private static final String KEY_SCREEN_COUNT = "screen_count";
	private static final String KEY_CACHE_CLEAR = "cache_clear_required";
	private static final String KEY_MAX_CACHE_FILES = "max_cache_files";
	private static final String KEY_DELETED_TITLES = "deleted_titles";
	private static final String KEY_LIMITED_TRANSITION = "limited_transition_mode";
	private static final String KEY_GAME_FOLDER_POINT = "game_folder_point";

	public static SharedPreferences getAppConfig(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Whether the store SDK's features run.
	 */
	public static boolean isEnabled(Context context) {
		return getAppConfig(context).getBoolean(KEY_ENABLED, true);
	}

	/**
	 * True until the first start has filled the desktop.
	 */
	public static boolean isFirstStart(Context context) {
		return getAppConfig(context).getBoolean(KEY_FIRST_START, true);
	}

	public static void setLauncherFirstStart(Context context, boolean firstStart) {
		getAppConfig(context).edit().putBoolean(KEY_FIRST_START, firstStart).commit();
	}

	public static int getScreenCount(Context context) {
		return getAppConfig(context).getInt(KEY_SCREEN_COUNT, 3);
	}

	/**
	 * The height of the status bar, which the translucent window lays the desktop under.
	 */
	public static int getTopOffset(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	public static boolean isCacheClearRequired(Context context) {
		return getAppConfig(context).getBoolean(KEY_CACHE_CLEAR, false);
	}

	public static void setCacheClearRequired(Context context, boolean required) {
		getAppConfig(context).edit().putBoolean(KEY_CACHE_CLEAR, required).commit();
	}

	public static int getMaxCacheFiles(Context context) {
		return getAppConfig(context).getInt(KEY_MAX_CACHE_FILES, 10);
	}

	/**
	 * Titles whose cached icons were removed, one after another; the atlas cache reads them on its
	 * next load.
	 */
	public static void addDeletedTitle(Context context, String title) {
		String titles = getDeletedTitles(context);
		getAppConfig(context).edit().putString(KEY_DELETED_TITLES, titles + title + ";").commit();
	}

	public static String getDeletedTitles(Context context) {
		return getAppConfig(context).getString(KEY_DELETED_TITLES, "");
	}

	public static void clearDeletedTitles(Context context) {
		getAppConfig(context).edit().remove(KEY_DELETED_TITLES).commit();
	}

	public static boolean isLimitedTransitionMode(Context context) {
		return getAppConfig(context).getBoolean(KEY_LIMITED_TRANSITION, false);
	}

	/**
	 * Whether the game folder's icon shows its red dot: until the folder is first opened.
	 */
	public static boolean isGameFolderPointDisplay(Context context) {
		return getAppConfig(context).getBoolean(KEY_GAME_FOLDER_POINT, true);
	}

	public static void setGameFolderPointDisplay(Context context, boolean display) {
		getAppConfig(context).edit().putBoolean(KEY_GAME_FOLDER_POINT, display).commit();
	}
}
