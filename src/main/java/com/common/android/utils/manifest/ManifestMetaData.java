/*
 * Reads the meta-data entries that the app's manifest declares on its application element. Both
 * getters fetch the whole bundle through readMetaData on every call, then return one entry either
 * as text or as a parsed int.
 */
package com.common.android.utils.manifest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestMetaData {
	
	/**
	 * Returns null when the package lookup fails or the application declares no meta-data.
	 */
	public static Bundle readMetaData(Context context) {
		PackageManager pm = context.getPackageManager();
		Bundle bundle = null;
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			bundle = appInfo.metaData;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return bundle;
	}
	
	public static String getMetaString(Context context, String name) {
		String result = null;
		// A null context, a null name or an empty name gives null without touching the package
		// manager.
		if (context == null || name == null || name.equals("")) return result;
		Bundle metaData = readMetaData(context);
		if (metaData != null && metaData.containsKey(name)) {
			Object value = metaData.get(name);
			if (value != null) {
				result = value.toString();
			}
		}
		return result;
	}
	
	/**
	 * Returns 0 for a null context, an empty name, a missing key or a value that doesn't parse as
	 * an int; for example, a stored 12 gives 12, while "1.5" gives 0.
	 */
	public static int getMetaInt(Context context, String name) {
		int result = 0;
		if (context == null || name == null || name.equals("")) return result;
		Bundle metaData = readMetaData(context);
		if (metaData != null && metaData.containsKey(name)) {
			Object value = metaData.get(name);
			if (value != null) {
				try {
					result = Integer.parseInt(value.toString());
				} catch (Exception e) {
				}
			}
		}
		return result;
	}

}
