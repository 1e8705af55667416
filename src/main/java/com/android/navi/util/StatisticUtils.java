/*
 * Forwards lifecycle calls and named events to two analytics libraries, MobclickAgent and
 * Statistics, using the context held by Nv2345Application. Each library is called in its own try
 * block, so if the first throws, the error is printed and logged and the second is still called;
 * nothing is rethrown. When no context is set, the forwarding methods do nothing.
 * getStatisticsKeyFromUrl turns a URL into a key string for such events.
 */
package com.android.navi.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.navi.activity.Nv2345Application;
import com.pelvivia.log.Statistics;
import com.umeng.analytics.MobclickAgent;

public class StatisticUtils {

    public static void onResume() {
        Context context = Nv2345Application.getContext();
        if (context != null) {
            try {
                MobclickAgent.onResume(context);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Launcher_Navi/StatisticUtils", "StatisticUtils.onResume--context=" + context);
            }
        }

        if (context != null) {
            try {
                // 50bang统计
                Statistics.onResume(context);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Launcher_Navi/StatisticUtils", "StatisticUtils.onResume 50bang--context=" + context);
            }
        }
    }

    public static void onPause() {
        Context context = Nv2345Application.getContext();
        if (context != null) {
            try {
                MobclickAgent.onPause(context);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Launcher_Navi/StatisticUtils", "StatisticUtils.onPause--context=" + context);
            }
        }

        if (context != null) {
            try {
                // 50bang统计
                Statistics.onPause(context);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Launcher_Navi/StatisticUtils", "StatisticUtils.onPause 50bang--context=" + context);
            }
        }
    }

    public static void onEvent(String event) {
        // Null or empty event names are dropped before either library is called.
        if (!TextUtils.isEmpty(event)) {
            Context context = Nv2345Application.getContext();
            if (context != null) {
                try {
                    MobclickAgent.onEvent(context, event);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Launcher_Navi/StatisticUtils", "StatisticUtils.doEvent1--context=" + context
                            + ",event=" + event);
                }
            }

            if (context != null) {
                try {
                	// 50bang统计
                    Statistics.onEvent(context, event);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Launcher_Navi/StatisticUtils", "StatisticUtils.doEvent1 50bang--context="
                            + context + ",event=" + event);
                }
            }

        }
    }

    public static String getStatisticsKeyFromUrl(String url) {

        try {
            // Null or empty input is replaced by a fixed error key rather than returned as is.
            if (TextUtils.isEmpty(url)) {
                url = "nv2345_statistics_error_key";
            } else {
                if (url.contains("http://")) {
                    String tmpUrl = url.replace("http://", "");
                    tmpUrl = tmpUrl.replaceAll("\\?", "-");
                    String regEx = "[^\\w^=^&^-]";
                    url = tmpUrl.replaceAll(regEx, "_");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Launcher_Navi/StatisticUtils", "getStatisticsKeyFromUrl:url=" + url);
        }
        return url;
    }
}
