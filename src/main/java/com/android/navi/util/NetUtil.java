/*
 * Reports connectivity by handing the context to DeviceInfo.isNetworkAvailable.
 */
package com.android.navi.util;

import android.content.Context;

import com.melrelix.live.common.util.DeviceInfo;

public final class NetUtil {

    public static boolean isNetworkConnected(Context context) {
        return DeviceInfo.isNetworkAvailable(context);
    }
}
