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

    /** The cached app of this id, or null when none is cached; the cache keeps no introduction, so the description stands for it. */
    public AppInfo getApp(String appId) {
        AppInfo app = null;
        Cursor cursor = context.getContentResolver().query(DataProvider.appCacheUri, null, "appId = ?",
                new String[] {appId}, "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                app = new AppInfo();
                app.id = appId;
                app.name = cursor.getString(cursor.getColumnIndex("name"));
                app.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                app.description = cursor.getString(cursor.getColumnIndex("description"));
                app.introduction = app.description;
                app.iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
                app.imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
                app.appUrl = cursor.getString(cursor.getColumnIndex("appUrl"));
                app.version = cursor.getString(cursor.getColumnIndex("version"));
                app.size = Long.parseLong(cursor.getString(cursor.getColumnIndex("size")));
                app.rate = Float.parseFloat(cursor.getString(cursor.getColumnIndex("rate")));
                app.downloadCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("downloadCount")));
                app.type = Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")));
                app.clickType = cursor.getInt(cursor.getColumnIndex("clickActionType"));
                app.downType = cursor.getInt(cursor.getColumnIndex("downloadActionType"));
                app.updateTime = cursor.getLong(cursor.getColumnIndex("updateTime"));
                app.localTime = cursor.getLong(cursor.getColumnIndex("localTime"));
                app.sourceType = cursor.getInt(cursor.getColumnIndex("sourceType"));
            }
            cursor.close();
        }
        return app;
    }
}
