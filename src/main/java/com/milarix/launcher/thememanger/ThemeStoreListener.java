package com.milarix.launcher.thememanger;

/**
 * Hears that the themes may have changed while the page was away.
 */
public interface ThemeStoreListener {

	/**
	 * Lists the themes again, unless a load of the page's view is done or under way.
	 */
	public void loadThemesIfNeeded();
}
