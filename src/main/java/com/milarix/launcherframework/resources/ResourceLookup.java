package com.milarix.launcherframework.resources;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.launcher.sdk10.LauncherApplication;
import com.badlogic.gdx.Gdx;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.resources.theme.ThemeConfig;
import com.milarix.launcherframework.resources.theme.ThemeManager;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Looks up the desktop's resources by name, and keeps the current theme in the shared preferences
 * file themeConfigFile.
 */
public class ResourceLookup {
	private static final String THEME_PREFS = "themeConfigFile";
	private static final String KEY_WALLPAPER_LOADED = "default_wallpaper_loaded";
	private static final String DEFAULT_WALLPAPER = "default_wallpaper";
	private static final String[] RESOLUTIONS = {"1080x1920", "720x1280", "540x960", "480x800"};

	private static ResourceLookup instance;

	private final Context context;
	private final ThemeManager themeManager;

	private ResourceLookup(Context context) {
		this.context = context;
		themeManager = new ThemeManager(context, getThemePrefs());
	}

	public static synchronized ResourceLookup getInstance() {
		return instance != null ? instance : getInstance(UIAndroidHelper.getContext());
	}

	/**
	 * The lookup of the application that the context belongs to.
	 */
	public static synchronized ResourceLookup getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new ResourceLookup(context.getApplicationContext());
		}
		return instance;
	}

	private int getId(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * The string of that name, or null when there is none.
	 */
	public String getString(String name) {
		int id = getId(name, "string");
		return id == 0 ? null : context.getString(id);
	}

	public int getDrawableId(String name) {
		return getId(name, "drawable");
	}

	public boolean getBoolean(String name, boolean defaultValue) {
		int id = getId(name, "bool");
		return id == 0 ? defaultValue : context.getResources().getBoolean(id);
	}

	/**
	 * The drawable of that name as a bitmap, or null when there is none.
	 */
	public Bitmap getBitmap(String name) {
		int id = getDrawableId(name);
		return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
	}

	/**
	 * The screen size the desktop's sized resources are made for ("1080x1920", "720x1280",
	 * "540x960" or "480x800"): the largest whose width the screen has, the smallest on a narrower
	 * one. The screen is the engine's surface once it is up.
	 */
	public static String getResolution(Context context) {
		int width = Gdx.graphics != null ? Gdx.graphics.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
		for (String resolution : RESOLUTIONS) {
			if (width >= Integer.parseInt(resolution.substring(0, resolution.indexOf('x')))) {
				return resolution;
			}
		}
		return RESOLUTIONS[RESOLUTIONS.length - 1];
	}

	/**
	 * The folder of the resources made for this screen, ending in a slash.
	 */
	public static String getResourceDirName(Context context) {
		return getResolution(context) + "/";
	}

	public ThemeConfig getTheme() {
		return themeManager.getCurrentTheme();
	}

	public ThemeConfig getCurrentTheme() {
		return getTheme();
	}

	public ThemeManager getThemeManager() {
		return themeManager;
	}

	/**
	 * The screen size of getResolution(Context): a theme keeps the icons for a screen in the folder
	 * icon/ of that name.
	 */
	public String getResolution() {
		return getResolution(context);
	}

	/**
	 * Makes the theme the current one, kept in themeConfigFile. The icons made from the theme before
	 * are dropped (the icon cache, the packed icons and their cache files), and the running desktop
	 * ends, so that it starts again with the theme's icons.
	 */
	public void applyTheme(Activity activity, ThemeConfig theme) {
		theme.needClearCache = true;
		themeManager.setCurrentTheme(theme);
		LauncherConfig.setCacheClearRequired(context, true);
		((LauncherApplication) activity.getApplication()).getIconCache().clear();
		AtlasResources.removePacker(IconRegionCache.getPackerFile(), IconRegionCache.getAtlasPath());
		Context desktop = UIAndroidHelper.getActivityContext();
		if (desktop instanceof Activity && desktop != activity) {
			((Activity) desktop).finish();
		}
	}

	private SharedPreferences getThemePrefs() {
		return context.getSharedPreferences(THEME_PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Whether the theme's wallpaper is still to be set: it is set once, on the first start.
	 */
	public boolean hasDefaultWallpaper() {
		return getDrawableId(DEFAULT_WALLPAPER) != 0 && !getThemePrefs().getBoolean(KEY_WALLPAPER_LOADED, false);
	}

	public InputStream openDefaultWallpaper() {
		int id = getDrawableId(DEFAULT_WALLPAPER);
		return id == 0 ? null : context.getResources().openRawResource(id);
	}

	public void markWallpaperLoaded() {
		getThemePrefs().edit().putBoolean(KEY_WALLPAPER_LOADED, true).commit();
	}

	public Bitmap getDefaultWallpaperBitmap() throws IOException {
		InputStream in = openDefaultWallpaper();
		if (in == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
