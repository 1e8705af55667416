package com.pelvivia.util;

import android.content.Context;

import com.common.android.utils.manifest.ManifestMetaData;
import com.melrelix.live.common.util.DeviceInfo;
import com.pelvivia.log.db.LaunchInfoDbHelper;

public final class NetworkUtil {

	/** A string meta-data value of the app's manifest, or null. */
	public static String getMetaValue(Context context, String key) {
		return ManifestMetaData.getMetaString(context, key);
	}

	/** The starts counted since the last report go back to zero. */
	public static void resetCounters(Context context) {
		PrefsHelper.getPrefs(context).edit().putInt("start_count", 0).commit();
	}

	/** A later start report went through: the sessions it covers leave the database. */
	public static void clearSendData(Context context) {
		resetCounters(context);
		LaunchInfoDbHelper.getInstance(context).getWritableDatabase().delete("TJLaunchInfoColumns",
				"tj_start_sended = ? AND tj_end > tj_start", new String[] { "1" });
	}

	/** A later activate report went through: the next one counts from now. */
	public static void clearActivateData(Context context) {
		PrefsHelper.getPrefs(context).edit().remove("activate_flag").commit();
	}

	public static boolean isWifi(Context context) {
		return DeviceInfo.isWifiConnected(context);
	}

	public static boolean isNetworkAvailable(Context context) {
		return DeviceInfo.isNetworkAvailable(context);
	}
}
