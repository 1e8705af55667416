package com.milarix.uiengine.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;

/** The engine's way to Android: the running engine activity, its UI thread and the GL thread. */
public class UIAndroidHelper {
    private static Activity activity;

    static void setActivity(Activity a) {
        activity = a;
    }

    /** The application's context, or null while no engine activity has started in this process. */
    public static Context getContext() {
        return activity == null ? null : activity.getApplicationContext();
    }

    public static Context getActivityContext() {
        return activity;
    }

    public static void runOnAndroidUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    public static void runOnGdxUiThread(Runnable runnable) {
        Gdx.app.postRunnable(runnable);
    }

    public static void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
