package com.milarix.launcherframework.resources;

import android.content.ComponentName;
import android.content.Context;

/**
 * An app's icon bitmap is loaded only while the icon atlas lacks its icon.
 */
public class IconLoadChecker {

	public static boolean shouldLoadIcon(Context context, ComponentName componentName, String title) {
		return !IconRegionCache.isValid(context, componentName, title);
	}
}
