/*
 * Keeps one process-wide static Context, set from the application in onCreate and reset by the
 * service, receiver and activity from their own application context; hasContext reports whether it
 * is set.
 */
package com.android.navi.activity;

import android.app.Application;
import android.content.Context;

public class Nv2345Application extends Application {

    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context cxt) {
        appContext = cxt;
        String msg = "setContext context=" + cxt;
    }

    public static boolean hasContext() {
        return appContext != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
