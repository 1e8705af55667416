package com.milarix.launcherframework.views.menu;

/**
 * An item of a menu's config: its title and the name of its icon in the menu's atlas.
 */
public class MenuItemInfo {
	public String title;
	public String iconName;
}
