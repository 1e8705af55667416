package com.milarix.launcherframework.resources.theme;

import java.io.Serializable;
import java.util.List;

/**
 * A theme the desktop can wear.
 */
public class ThemeConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The kind of theme: 0 the built-in one, 3 a theme archive (.zip), 6 a GO theme (.zt1).
	 */
	public int type;

	/**
	 * Where the theme comes from: the package of the built-in theme, "local" for an archive,
	 * "local_go_theme" for a GO theme.
	 */
	public String source;

	/**
	 * The theme's file; null for the built-in theme.
	 */
	public String path;

	/**
	 * The folder under icon/ that holds the icons for this screen (ResourceLookup.getResolution),
	 * or "" when the icons lie in icon/ itself.
	 */
	public String resolution;

	public String title;

	/**
	 * The images the detail screen shows, as keys of the preview cache.
	 */
	public List<String> previewList;

	public boolean isCurrent;

	public boolean applied;

	/**
	 * Set when the theme changed since the icon caches were filled, so they are filled again.
	 */
	public boolean needClearCache;
}
