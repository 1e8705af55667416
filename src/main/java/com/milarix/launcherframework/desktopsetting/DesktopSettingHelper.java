package com.milarix.launcherframework.desktopsetting;

import android.content.Context;

import com.android.launcher.sdk10.LauncherSettings;
import com.milarix.launcherframework.config.LauncherConfig;

/**
 * Puts the desktop back as a new install has it.
 */
public class DesktopSettingHelper {

	/**
	 * Removes the desktop's items and the launcher's settings, and saves the screen settings a new
	 * install starts with. The next start fills the desktop with the installed apps again.
	 */
	public static void resetDesktop(Context context) {
		context.getContentResolver().delete(LauncherSettings.Favorites.contentUri, null, null);
		LauncherConfig.getAppConfig(context).edit().clear().commit();
		DesktopSettingDao.saveSettings(context);
	}
}
