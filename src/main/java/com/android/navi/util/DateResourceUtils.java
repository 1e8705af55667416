/*
 * Two helpers that read the application context from Nv2345Application: one returns today's date
 * as text, the other looks up a resource id by name in the app's own package.
 */
package com.android.navi.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.android.navi.activity.Nv2345Application;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateResourceUtils {

    public static String getCurrentDate() {
        // Year, month and day, separated by slashes, in the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        return format.format(date);
    }

    public static int getResourceId(String resName, String type) {
        Context context = Nv2345Application.getContext();
        String packageName = context.getPackageName();

        return getResourceIdFromPackage(context, resName, type, packageName);
    }


    private static int getResourceIdFromPackage(Context context, String resName, String type, String packageName) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(packageName);
            // getIdentifier returns 0 for an unknown name, while -1 means the package itself could
            // not be found.
            int id = res.getIdentifier(resName, type, packageName);

            return id;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

}
