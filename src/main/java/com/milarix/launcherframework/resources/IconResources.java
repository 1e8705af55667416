package com.milarix.launcherframework.resources;

import android.content.ComponentName;
import android.graphics.Bitmap;

import com.milarix.launcherframework.resources.processor.ThemeResourceProcessor;
import com.milarix.launcherframework.resources.theme.ThemeConfig;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

/**
 * Icons that the current theme draws for apps in place of their own: the theme's image named after
 * the app's package, dots as underscores (com.android.browser: com_android_browser). The built-in
 * theme's are the app's drawables; an archive theme's lie in its folder icon/ for the screen's
 * resolution (icon/720x1280/com_android_browser.png), or in icon/ itself.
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
		ThemeConfig theme = ResourceLookup.getInstance().getCurrentTheme();
		String name = componentName.getPackageName().replace('.', '_');
		if (theme.path != null) {
			boolean hasFolder = theme.resolution != null && theme.resolution.length() > 0;
			name = "icon/" + (hasFolder ? theme.resolution + "/" : "") + name;
		}
		return new ThemeResourceProcessor(UIAndroidHelper.getContext()).loadBitmap(theme, name);
	}
}
