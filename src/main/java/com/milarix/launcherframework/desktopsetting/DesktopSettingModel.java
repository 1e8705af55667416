package com.milarix.launcherframework.desktopsetting;

/**
 * The desktop's screen settings as the desktopsetting table keeps them.
 */
public class DesktopSettingModel {
	public int screenCount;
	public int homeScreen;
}
