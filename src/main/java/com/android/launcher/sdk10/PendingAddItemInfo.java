package com.android.launcher.sdk10;

import android.content.ComponentName;

/**
 * An item that the desktop offers to add, before it is added: an app widget's provider, one of
 * the launcher's own widgets, or an app's shortcut maker (item type 1), under its title.
 */
public class PendingAddItemInfo extends ItemInfo {
	public ComponentName componentName;
	public String title;
}
