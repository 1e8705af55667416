package com.milarix.launcherframework.resources.theme;

/**
 * Makes theme configurations.
 */
public class ThemeFactory {

	/**
	 * The built-in theme of the package: its images are the package's own drawables.
	 */
	public static ThemeConfig createTheme(String pkg) {
		ThemeConfig theme = new ThemeConfig();
		theme.source = pkg;
		theme.resolution = "";
		return theme;
	}
}
