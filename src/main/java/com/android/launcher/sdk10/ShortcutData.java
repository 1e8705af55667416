package com.android.launcher.sdk10;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * An installed app that the launcher can start: one launchable activity, its label and its
 * intent.
 */
public class ShortcutData extends ItemInfo {
	public CharSequence title;

	/**
	 * The intent that starts the app's activity.
	 */
	public Intent intent;

	public long id2;

	public boolean visible = true;

	public boolean restored;

	/**
	 * The app's component in its flattened form.
	 */
	public String componentKey;

	public byte itemFlags = 0;

	private ComponentName componentName;

	public ShortcutData(ResolveInfo info, IconCache iconCache) {
		itemType = 0;
		componentName = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
		componentKey = componentName.flattenToString();
		intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(componentName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		iconCache.updateShortcut(this, info);
	}

	public ComponentName getComponent() {
		return componentName;
	}

	@Override
	public String toString() {
		return "ShortcutData(title=" + title + ")";
	}
}
