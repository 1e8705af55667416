package com.milarix.launcher.thememanger;

/**
 * A page of the theme manager, as the activity that shows it sees it.
 */
public interface ThemeFragmentListener {

	/**
	 * The page's title.
	 */
	public String getTitle();
}
