/*
 * Maps server wallpaper resources onto WallpaperItem fields and moves those items in and out of
 * the wallpaper cache through the content resolver at DataProvider.wallpaperCacheUri.
 * cacheWallpapers writes each non-null item of a page and, when the column has a key, records the
 * time in SettingsPrefs. getWallpapers reads every cached row back in insertion order, filling
 * only the id, name and the three addresses. One shared instance holds the application context,
 * which both cache paths need.
 */
package com.melrelix.live.store.logic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nq.interfaces.launcher.WallpaperResource;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.module.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's wallpaper resources into store wallpapers and keeps the wallpaper lists of
 * each store column in the wallpaper cache.
 */
public class WallpaperManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static WallpaperManager instance;

    /**
     * Always the application context, so holding it here does not keep an activity alive.
     */
    private Context context;

    private WallpaperManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads cannot each build an instance; only the first caller's context
     * is used and later ones are ignored.
     */
    public synchronized static WallpaperManager getInstance(Context context) {
        if (instance == null) {
            instance = new WallpaperManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Null for a null resource. */
    public WallpaperItem toItem(WallpaperResource resource) {
        if (resource == null) {
            return null;
        }
        WallpaperItem item = new WallpaperItem();
        // The fields are copied one to one, with renames: picture becomes url, previewPicture
        // previewUrl, publishTime updateTime; sourceType and localTime are not set and stay 0.
        item.id = resource.resourceId;
        item.name = resource.name;
        item.type = resource.type;
        item.author = resource.author;
        item.version = resource.version;
        item.source = resource.source;
        item.size = resource.size;
        item.iconUrl = resource.icon;
        item.url = resource.picture;
        item.previewUrl = resource.previewPicture;
        item.downloadCount = resource.downloadNum;
        item.dailyIcon = resource.dailyIcon;
        item.updateTime = resource.publishTime;
        return item;
    }

    /**
     * Same result as toItem.
     */
    public WallpaperItem parseWallpaper(WallpaperResource resource) {
        return toItem(resource);
    }

    /** A first page (offset 0) replaces the column's cached rows; later pages add to them. */
    public void cacheWallpapers(int column, int offset, List<WallpaperItem[]> rows) {
        // The delete only touches rows of this column whose sourceType is 0; for example, column 2
        // at offset 0 clears column 2 first, while offset 20 keeps those rows and appends.
        if (offset == 0) {
            context.getContentResolver().delete(DataProvider.wallpaperCacheUri, "column=? AND sourceType=0",
                    new String[] {String.valueOf(column)});
        }
        for (WallpaperItem[] row : rows) {
            for (WallpaperItem item : row) {
                // Null slots in a row are skipped, so a row of three with its last slot null
                // inserts two rows.
                if (item != null) {
                    context.getContentResolver().insert(DataProvider.wallpaperCacheUri, toContentValues(column, item));
                }
            }
        }
        // A column with no matching key in WALLPAPER_LIST_CACHE_TIME_KEYS still gets its rows
        // cached but no cache time.
        if (column < SettingsPrefs.WALLPAPER_LIST_CACHE_TIME_KEYS.length) {
            SettingsPrefs.getInstance(context).putLong(SettingsPrefs.WALLPAPER_LIST_CACHE_TIME_KEYS[column], System.currentTimeMillis());
        }
    }

    /**
     * type, size and downloadCount are stored as strings; localTime is stamped with the time of
     * the write, not taken from the item.
     */
    public ContentValues toContentValues(int column, WallpaperItem item) {
        ContentValues values = new ContentValues();
        values.put("wallpaperId", item.id);
        values.put("sourceType", item.sourceType);
        values.put("name", item.name);
        values.put("column", column);
        values.put("type", String.valueOf(item.type));
        values.put("author", item.author);
        values.put("version", item.version);
        values.put("source", item.source);
        values.put("size", String.valueOf(item.size));
        values.put("iconUrl", item.iconUrl);
        values.put("url", item.url);
        values.put("previewUrl", item.previewUrl);
        values.put("downloadCount", String.valueOf(item.downloadCount));
        values.put("updateTime", item.updateTime);
        values.put("dailyicon", item.dailyIcon);
        values.put("localTime", System.currentTimeMillis());
        return values;
    }

    /** The cached wallpapers, in the order they were cached. */
    public List<WallpaperItem> getWallpapers() {
        List<WallpaperItem> wallpapers = new ArrayList<WallpaperItem>();
        // Sorting on _id returns rows in insertion order; no selection is given, so rows of every
        // column come back together.
        Cursor cursor = context.getContentResolver().query(DataProvider.wallpaperCacheUri, null, null, null, "_id");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                WallpaperItem item = new WallpaperItem();
                item.id = cursor.getString(cursor.getColumnIndex("wallpaperId"));
                item.name = cursor.getString(cursor.getColumnIndex("name"));
                item.iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
                item.url = cursor.getString(cursor.getColumnIndex("url"));
                item.previewUrl = cursor.getString(cursor.getColumnIndex("previewUrl"));
                wallpapers.add(item);
            }
            // The cursor is closed only after the loop has read every row.
            cursor.close();
        }
        return wallpapers;
    }
}
