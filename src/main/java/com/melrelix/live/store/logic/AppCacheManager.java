package com.melrelix.live.store.logic;

import android.content.Context;
import android.database.Cursor;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.store.module.AppInfo;

/**
 * Reads the store apps that AppManager keeps in the app cache.
 */
public class AppCacheManager {
    private static AppCacheManager instance;

    private Context context;

    private AppCacheManager(Context context) {
        this.context = context;
    }

    public synchronized static AppCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The cached app of this id, or null when none is cached. */
    public AppInfo getApp(String appId) {
        AppInfo app = null;
        Cursor cursor = context.getContentResolver().query(DataProvider.appCacheUri, null, "appId = ?",
                new String[] {appId}, "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                app = AppManager.getInstance(context).toAppInfo(cursor);
            }
            cursor.close();
        }
        return app;
    }
}
