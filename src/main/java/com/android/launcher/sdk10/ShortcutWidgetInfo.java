package com.android.launcher.sdk10;

import android.graphics.drawable.Drawable;

import com.milarix.launcherframework.resources.utils.BitmapUtils;

/**
 * An item that the app drawer lists beside the apps: a shortcut or a widget that can be put on
 * the desktop, shown like an app with its title and icon.
 */
public class ShortcutWidgetInfo extends ShortcutInfo {
	/**
	 * What the item adds to the desktop.
	 */
	public final PendingAddItemInfo pendingInfo;

	/**
	 * The item under its title, its preview drawn at the icon size as its icon (none for null).
	 */
	public ShortcutWidgetInfo(PendingAddItemInfo pendingInfo, Drawable preview) {
		this.pendingInfo = pendingInfo;
		title = pendingInfo.title;
		setComponent(pendingInfo.componentName);
		customIcon = true;
		setIcon(BitmapUtils.drawableToBitmap(preview, BitmapUtils.getIconSize(), BitmapUtils.getIconSize()));
	}
}
