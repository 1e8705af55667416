package com.milarix.launcherframework.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.milarix.uiengine.utils.EventManager;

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
	private static final String KEY_LAUNCHER_FIRST_START = "launcher_first_start";
	private static final String KEY_HOME_SCREEN = "home_screen";
	private static final String KEY_SCREEN_CIRCULARLY = "screen_circularly";
	private static final String KEY_ICON_SHADOW = "icon_shadow";
	private static final String KEY_ENTER_DRAWER_TRANSITION = "enter_drawer_transition";
	private static final String KEY_NATURE_EFFECT = "nature_effect";
	private static final String KEY_SCREEN_EFFECT = "screen_effect";
	private static final String KEY_MENU_CLICK_EFFECT = "menu_click_effect";
	private static final String KEY_GAME_FOLDER_POINT = "game_folder_point";
	private static final String KEY_LAUNCHER_MODE = "launcher_mode";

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

	public static void setFirstStart(Context context, boolean firstStart) {
		getAppConfig(context).edit().putBoolean(KEY_FIRST_START, firstStart).commit();
	}

	/**
	 * True until the launcher itself has run once; unlike the desktop's first start, restoring
	 * the defaults keeps it.
	 */
	public static boolean isLauncherFirstStart(Context context) {
		return getAppConfig(context).getBoolean(KEY_LAUNCHER_FIRST_START, true);
	}

	public static void setLauncherFirstStart(Context context, boolean firstStart) {
		getAppConfig(context).edit().putBoolean(KEY_LAUNCHER_FIRST_START, firstStart).commit();
	}

	public static int getScreenCount(Context context) {
		return getAppConfig(context).getInt(KEY_SCREEN_COUNT, 3);
	}

	public static int getHomeScreen(Context context) {
		return getAppConfig(context).getInt(KEY_HOME_SCREEN, 0);
	}

	public static boolean isScreenCircularly(Context context) {
		return getAppConfig(context).getBoolean(KEY_SCREEN_CIRCULARLY, false);
	}

	public static void setScreenCircularly(Context context, boolean circularly) {
		getAppConfig(context).edit().putBoolean(KEY_SCREEN_CIRCULARLY, circularly).commit();
	}

	public static boolean isIconShadowEnabled(Context context) {
		return getAppConfig(context).getBoolean(KEY_ICON_SHADOW, true);
	}

	public static void setIconShadowEnabled(Context context, boolean enabled) {
		getAppConfig(context).edit().putBoolean(KEY_ICON_SHADOW, enabled).commit();
		// the desktop's nodes that show a shadow hear of the change
		EventManager.getInstance().postEvent("icon_shadow", enabled);
	}

	/**
	 * The id of the transition into the app drawer (lf_enterdrawer_transition_preference).
	 */
	public static int getEnterDrawerTransition(Context context) {
		return getAppConfig(context).getInt(KEY_ENTER_DRAWER_TRANSITION, 0);
	}

	public static void setEnterDrawerTransition(Context context, int transition) {
		getAppConfig(context).edit().putInt(KEY_ENTER_DRAWER_TRANSITION, transition).commit();
	}

	/**
	 * The id of the desktop's nature effect (lf_nature_effect_preference).
	 */
	public static int getNatureEffect(Context context) {
		return getAppConfig(context).getInt(KEY_NATURE_EFFECT, 0);
	}

	public static void setNatureEffect(Context context, int effect) {
		getAppConfig(context).edit().putInt(KEY_NATURE_EFFECT, effect).commit();
		// the desktop's nodes that follow the nature effect hear of the change
		EventManager.getInstance().postEvent("nature_effect_id", effect);
	}

	/**
	 * The id of the page-turn effect (lf_screen_effect_preference).
	 */
	public static int getScreenEffect(Context context) {
		return getAppConfig(context).getInt(KEY_SCREEN_EFFECT, 0);
	}

	public static void setScreenEffect(Context context, int effect) {
		getAppConfig(context).edit().putInt(KEY_SCREEN_EFFECT, effect).commit();
	}

	/**
	 * How a menu item answers a tap before it acts: 1 it shrinks a little and comes back, 0 no effect.
	 */
	public static int getMenuClickEffect(Context context) {
		return getAppConfig(context).getInt(KEY_MENU_CLICK_EFFECT, 1);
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

	/**
	 * Whether the desktop's icons are made with a shadow under them: the icon shadow setting.
	 */
	public static boolean isShadowEnabled(Context context) {
		return isIconShadowEnabled(context);
	}

	/**
	 * The launcher's mode; 0 for the plain desktop.
	 */
	public static int getLauncherMode(Context context) {
		return getAppConfig(context).getInt(KEY_LAUNCHER_MODE, 0);
	}
}
