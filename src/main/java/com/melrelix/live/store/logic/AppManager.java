/*
 * Bridges the launcher service's app data and the store's local state. It converts AppResource
 * objects to AppInfo and writes and reads app-cache rows; toContentValues and toAppInfo(Cursor)
 * are a matched pair over the same column names. It also reports an app's download state from the
 * installed packages and DownloadTaskManager. Network requests go through Utility:
 * getAdvertisementList posts its results to the main thread, while getAppDetail passes results on
 * from whatever thread Utility calls back on. The single instance holds the application context,
 * which is why its activity starts add FLAG_ACTIVITY_NEW_TASK.
 */
package com.melrelix.live.store.logic;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.nq.interfaces.launcher.AppResource;
import com.nq.interfaces.launcher.AppTypeInfo;
import com.melrelix.live.NetCallbacks;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.StoreCallbacks;
import com.melrelix.live.store.StoreListeners;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.ui.AppDetailActivity;

import java.io.File;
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

    /**
     * Synchronized so two first calls cannot make two instances. The application context is kept
     * rather than the caller's, so an Activity passed in is not held by the singleton.
     */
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
        app.introduction = resource.introduction;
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
            // Only rows with sourceType 0 are removed, so rows of other source types in the same
            // column survive a first-page refresh. Nothing is deleted for later pages.
            context.getContentResolver().delete(DataProvider.appCacheUri, "column=? AND sourceType=0",
                    new String[] {String.valueOf(column)});
        }
        for (AppInfo app : apps) {
            context.getContentResolver().insert(DataProvider.appCacheUri, toContentValues(column, app));
        }
        // Stamps the column's refresh time only when SettingsPrefs has a key for it. With three
        // keys, say, columns 0 to 2 are stamped and column 5 is cached without a time. A negative
        // column passes this check and throws on the array index.
        if (column < SettingsPrefs.APP_LIST_CACHE_TIME_KEYS.length) {
            SettingsPrefs.getInstance(context).putLong(SettingsPrefs.APP_LIST_CACHE_TIME_KEYS[column], System.currentTimeMillis());
        }
    }

    /** The app of a row that toContentValues wrote; the row keeps no introduction, so the description stands for it. */
    public AppInfo toAppInfo(Cursor cursor) {
        AppInfo app = new AppInfo();
        app.id = cursor.getString(cursor.getColumnIndex("appId"));
        app.name = cursor.getString(cursor.getColumnIndex("name"));
        app.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
        app.description = cursor.getString(cursor.getColumnIndex("description"));
        app.introduction = app.description;
        app.iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
        app.imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
        app.appUrl = cursor.getString(cursor.getColumnIndex("appUrl"));
        app.version = cursor.getString(cursor.getColumnIndex("version"));
        // Size, rate, download count and type were stored as strings by toContentValues and are
        // parsed back here. A null or malformed value in the row throws rather than defaulting.
        app.size = Long.parseLong(cursor.getString(cursor.getColumnIndex("size")));
        app.rate = Float.parseFloat(cursor.getString(cursor.getColumnIndex("rate")));
        app.downloadCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("downloadCount")));
        app.type = Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")));
        app.clickType = cursor.getInt(cursor.getColumnIndex("clickActionType"));
        app.downType = cursor.getInt(cursor.getColumnIndex("downloadActionType"));
        app.updateTime = cursor.getLong(cursor.getColumnIndex("updateTime"));
        // localTime is the moment the row was written (toContentValues stamps it), not a value
        // from the server.
        app.localTime = cursor.getLong(cursor.getColumnIndex("localTime"));
        app.sourceType = cursor.getInt(cursor.getColumnIndex("sourceType"));
        return app;
    }

    public ContentValues toContentValues(int column, AppInfo app) {
        ContentValues values = new ContentValues();
        values.put("appId", app.id);
        values.put("sourceType", app.sourceType);
        values.put("column", column);
        // These keys must match the names toAppInfo(Cursor) reads back by name.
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
        // Stamped with the write time, overriding any localTime the AppInfo carries.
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

    /**
     * Where an app stands on this device: -1 never downloaded, 0 its download is gone, 1 downloading
     * (pending, running or paused), 2 its download failed, 3 downloaded but not installed, 4
     * installed.
     */
    public static class DownloadStatus {
        public int statusCode = -1;
    }

    /**
     * Checked in order: an installed package wins over any download record, and a missing download
     * id leaves -1. For a recorded download, download[0] of 0 gives 0. Otherwise download[1] of 5
     * gives 3, 4 gives 2, and any other value gives 1.
     */
    public DownloadStatus getStatus(AppInfo app) {
        DownloadStatus status = new DownloadStatus();
        if (app.getPackageName() != null && Utility.getInstance(context).isPackageInstalled(app.getPackageName())) {
            status.statusCode = 4;
            return status;
        }
        Long downloadId = DownloadTaskManager.getInstance(context).getDownloadIdByResId(app.getResId());
        if (downloadId != null) {
            int[] download = DownloadTaskManager.getInstance(context).queryDownloadStatus(downloadId);
            if (download[0] == 0) {
                status.statusCode = 0;
            } else if (download[1] == 5) {
                status.statusCode = 3;
            } else if (download[1] == 4) {
                status.statusCode = 2;
            } else {
                status.statusCode = 1;
            }
        }
        return status;
    }

    /** The id of the download started, or null when none could start. */
    public Long downloadApp(AppInfo app) {
        return DownloadTaskManager.getInstance(context).startAppDownload(app);
    }

    /** Hands the downloaded file to the package installer. */
    public void installApp(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // Needed because context is the application context, and starting an activity from outside
        // an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The first size apps of a store column, handed on as the callback's modules on the main thread,
     * where the callback may show them.
     */
    public void getAdvertisementList(int column, int size, final NetCallbacks.ModuleListCallback callback) {
        // Bound to the main looper, so posting works from whichever thread Utility calls back on.
        final Handler main = new Handler(Looper.getMainLooper());
        Utility.getInstance(context).getAdvertisementList(column, size, new StoreListeners.OnPagedModuleListener() {
            // moduleEntryId and pageNo are ignored; only the list is passed on.
            @Override
            public void onLoaded(int moduleEntryId, int pageNo, final List<AppInfo> list) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onModulesLoaded(list);
                    }
                });
            }

            // Left empty, because the list only arrives through onLoaded.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onErr() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onErr();
                    }
                });
            }
        });
    }

    /** The app's detail from the server. */
    public void getAppDetail(String appId, final StoreCallbacks.OnModuleListener listener) {
        Utility.getInstance(context).getModule(appId, new StoreListeners.OnModuleListener() {
            @Override
            public void onLoaded(AppInfo info) {
                // Called straight through on Utility's callback thread with no main-thread post,
                // so the listener must switch threads itself before touching views.
                listener.onLoaded(info);
            }

            @Override
            public void onErr() {
                listener.onErr();
            }
        });
    }

    /** Opens the app's detail screen, as shown from the given store column. */
    public void viewAppDetail(int column, AppInfo app) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        // putExtra accepts this object only if AppInfo is Serializable or Parcelable, and the
        // detail screen receives a copy, not this instance.
        intent.putExtra("app", app);
        intent.putExtra("column", column);
        // setFlags replaces any earlier flags, leaving only FLAG_ACTIVITY_NEW_TASK, which the
        // application context requires.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
