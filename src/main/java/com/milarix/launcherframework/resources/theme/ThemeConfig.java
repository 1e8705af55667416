package com.milarix.launcherframework.resources.theme;

import java.io.Serializable;

/**
 * A theme the desktop can wear.
 */
public class ThemeConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The kind of theme: "default" for the built-in one, "go" for a GO theme.
	 */
	public String type = "default";

	/**
	 * Set when the theme changed since the icon caches were filled, so they are filled again.
	 */
	public boolean needClearCache;
}
