package com.melrelix.live.common.util;

import android.content.Context;

/**
 * Looks up the SDK's resources by name, as the host app packs them; getResId is the same as
 * getResourceId.
 */
public class ResourceUtil {
	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getResId(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}

	/** The string named name, or name itself when there is none. */
	public static String getString(Context context, String name) {
		int id = getResourceId(context, "string", name);
		return id == 0 ? name : context.getString(id);
	}

	public static String getString(Context context, String name, Object... args) {
		int id = getResourceId(context, "string", name);
		return id == 0 ? name : context.getString(id, args);
	}
}
