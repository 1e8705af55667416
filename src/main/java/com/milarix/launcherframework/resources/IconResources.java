package com.milarix.launcherframework.resources;

import android.content.ComponentName;
import android.graphics.Bitmap;

/**
 * Icons that the theme draws for apps in place of their own: the theme's image named after the
 * app's package, dots as underscores (com.android.browser: com_android_browser).
 */
public class IconResources {
	private static final IconResources instance = new IconResources();

	public static IconResources getInstance() {
		return instance;
	}

	/**
	 * The theme's icon for the app, or null when the theme has none.
	 */
	public Bitmap getIcon(ComponentName componentName) {
		return ResourceLookup.getInstance().getBitmap(componentName.getPackageName().replace('.', '_'));
	}
}
