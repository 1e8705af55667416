package com.milarix.launcherframework.views.menu;

/**
 * Hears that a menu is done with, as a click on one of its items makes it.
 */
public interface MenuCloseListener {
	public void onMenuClose();
}
