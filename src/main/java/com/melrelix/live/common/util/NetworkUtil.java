package com.melrelix.live.common.util;

import android.content.Context;

/**
 * Whether the phone has an active network: DeviceInfo.isNetworkAvailable under the three names
 * its callers use.
 */
public class NetworkUtil {
	public static boolean isNetworkAvailable(Context context) {
		return DeviceInfo.isNetworkAvailable(context);
	}

	public static boolean hasActiveNetwork(Context context) {
		return DeviceInfo.isNetworkAvailable(context);
	}

	public static boolean isConnected(Context context) {
		return DeviceInfo.isNetworkAvailable(context);
	}
}
