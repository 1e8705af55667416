package com.milarix.launcherframework.resources.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the desktop's current theme in the theme preferences: the built-in theme until another
 * is applied.
 */
public class ThemeManager {
	private static final String KEY_TYPE = "theme_type";
	private static final String KEY_PATH = "theme_path";
	private static final String KEY_RESOLUTION = "theme_resolution";

	private final Context context;
	private final SharedPreferences prefs;
	private ThemeConfig current;

	public ThemeManager(Context context, SharedPreferences prefs) {
		this.context = context;
		this.prefs = prefs;
	}

	public synchronized ThemeConfig getCurrentTheme() {
		if (current == null) {
			current = ThemeFactory.createTheme(context.getPackageName());
			if (prefs.contains(KEY_TYPE)) {
				current.type = prefs.getInt(KEY_TYPE, 0);
				current.path = prefs.getString(KEY_PATH, null);
				current.resolution = prefs.getString(KEY_RESOLUTION, "");
			}
			current.isCurrent = true;
		}
		return current;
	}

	/**
	 * A theme is the current one when it is of the same kind and file.
	 */
	public boolean isCurrentTheme(ThemeConfig theme) {
		ThemeConfig current = getCurrentTheme();
		return current.type == theme.type && TextUtils.equals(current.path, theme.path);
	}

	public synchronized void setCurrentTheme(ThemeConfig theme) {
		prefs.edit().putInt(KEY_TYPE, theme.type).putString(KEY_PATH, theme.path)
				.putString(KEY_RESOLUTION, theme.resolution).commit();
		current = theme;
	}
}
