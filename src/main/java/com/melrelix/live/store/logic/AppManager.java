package com.melrelix.live.store.logic;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.AppResource;
import com.nq.interfaces.launcher.AppTypeInfo;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.module.AppInfo;

import java.util.List;

/**
 * Turns the server's app resources into store apps and keeps the app lists of each store column in
 * the app cache.
 */
public class AppManager {
    private static AppManager instance;

    private Context context;

    private AppManager(Context context) {
        this.context = context;
    }

    public synchronized static AppManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Null for a null resource. */
    public AppInfo toAppInfo(AppResource resource) {
        if (resource == null) {
            return null;
        }
        AppInfo app = new AppInfo();
        app.id = resource.getResourceId();
        app.name = resource.name;
        app.packageName = resource.packageName;
        app.description = resource.description;
        app.version = resource.version;
        app.iconUrl = resource.icon;
        app.imageUrl = resource.image;
        app.appUrl = resource.linkUrl;
        app.size = resource.size;
        app.rate = (float) resource.score;
        app.downloadCount = resource.downloadNum;
        app.type = resource.type;
        app.clickType = resource.clickActionType;
        app.downType = resource.downActionType;
        app.updateTime = resource.updateTime;
        return app;
    }

    public AppInfo parseApp(AppResource resource) {
        return toAppInfo(resource);
    }

    /** A first page (offset 0) replaces the column's cached list; later pages add to it. */
    public void saveAppList(int column, int offset, List<AppInfo> apps) {
        if (offset == 0) {
            context.getContentResolver().delete(DataProvider.appCacheUri, "column=? AND sourceType=0",
                    new String[] {String.valueOf(column)});
        }
        for (AppInfo app : apps) {
            context.getContentResolver().insert(DataProvider.appCacheUri, toContentValues(column, app));
        }
        if (column < SettingsPrefs.APP_LIST_CACHE_TIME_KEYS.length) {
            SettingsPrefs.getInstance(context).putLong(SettingsPrefs.APP_LIST_CACHE_TIME_KEYS[column], System.currentTimeMillis());
        }
    }

    public ContentValues toContentValues(int column, AppInfo app) {
        ContentValues values = new ContentValues();
        values.put("appId", app.id);
        values.put("sourceType", app.sourceType);
        values.put("column", column);
        values.put("type", String.valueOf(app.type));
        values.put("name", app.name);
        values.put("description", app.description);
        values.put("rate", String.valueOf(app.rate));
        values.put("downloadCount", String.valueOf(app.downloadCount));
        values.put("size", String.valueOf(app.size));
        values.put("iconUrl", app.iconUrl);
        values.put("imageUrl", app.imageUrl);
        values.put("appUrl", app.appUrl);
        values.put("clickActionType", app.clickType);
        values.put("downloadActionType", app.downType);
        values.put("packageName", app.packageName);
        values.put("version", app.version);
        values.put("updateTime", app.updateTime);
        values.put("localTime", System.currentTimeMillis());
        return values;
    }

    /** The package's code and categories, as the server classified it. */
    public com.melrelix.live.common.app.AppInfo getAppInfo(AppTypeInfo type) {
        com.melrelix.live.common.app.AppInfo app = new com.melrelix.live.common.app.AppInfo();
        app.setPackageName(type.packageName);
        app.setCode(type.code);
        app.setCategory1(type.getClassification1());
        app.setCategory2(type.getClassification2());
        return app;
    }
}
