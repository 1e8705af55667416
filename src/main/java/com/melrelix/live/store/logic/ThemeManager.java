/*
 * Maps server ThemeResource objects to ThemeItem objects, writes them into the theme cache under a
 * store column, and reads the cache back. cacheThemes clears the column's rows of source type 0 on
 * the first page, inserts each non-null item through toContentValues, and stamps the column's
 * cache time in settings. getThemes returns the rows of every column in insertion order, but
 * restores only some of the fields. TopicManager converts its themes through toItem.
 */
package com.melrelix.live.store.logic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nq.interfaces.launcher.ThemeResource;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.module.ThemeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's theme resources into store themes and keeps the theme lists of each store
 * column in the theme cache.
 */
public class ThemeManager {
    private static ThemeManager instance;

    private Context context;

    private ThemeManager(Context context) {
        this.context = context;
    }

    public synchronized static ThemeManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Null for a null resource. */
    public ThemeItem toItem(ThemeResource resource) {
        if (resource == null) {
            return null;
        }
        ThemeItem item = new ThemeItem();
        item.id = resource.resourceId;
        item.name = resource.name;
        item.author = resource.author;
        item.version = resource.version;
        item.source = resource.source;
        item.size = resource.size;
        item.iconUrl = resource.icon;
        item.previewUrls = resource.picture;
        item.url = resource.downloadUrl;
        item.downloadCount = resource.downloadNum;
        item.dailyIcon = resource.dailyIcon;
        item.consumePoints = resource.consumePoints;
        item.pointsFlag = resource.pointsFlag;
        // The item's updateTime is taken from the server's publish time.
        item.updateTime = resource.publishTime;
        return item;
    }

    /**
     * Same result as toItem; both names lead to the same conversion.
     */
    public ThemeItem parseTheme(ThemeResource resource) {
        return toItem(resource);
    }

    /** A first page (offset 0) replaces the column's cached rows; later pages add to them. */
    public void cacheThemes(int column, int offset, List<ThemeItem[]> rows) {
        // Only rows with sourceType 0 are deleted, so other source types in the column survive.
        // Offset 0 for column 1 clears those rows; offset 20 deletes nothing and appends.
        if (offset == 0) {
            context.getContentResolver().delete(DataProvider.themeCacheUri, "column=? AND sourceType=0",
                    new String[] {String.valueOf(column)});
        }
        // Null slots in an array are skipped, so a partly filled array stores only its items.
        for (ThemeItem[] row : rows) {
            for (ThemeItem item : row) {
                if (item != null) {
                    context.getContentResolver().insert(DataProvider.themeCacheUri, toContentValues(column, item));
                }
            }
        }
        // A column beyond the key array gets no timestamp instead of an index error; column must
        // not be negative.
        if (column < SettingsPrefs.THEME_LIST_CACHE_TIME_KEYS.length) {
            SettingsPrefs.getInstance(context).putLong(SettingsPrefs.THEME_LIST_CACHE_TIME_KEYS[column], System.currentTimeMillis());
        }
    }

    public ContentValues toContentValues(int column, ThemeItem item) {
        ContentValues values = new ContentValues();
        values.put("themeId", item.id);
        values.put("sourceType", item.sourceType);
        values.put("column", column);
        values.put("name", item.name);
        values.put("author", item.author);
        values.put("version", item.version);
        values.put("source", item.source);
        values.put("size", item.size);
        values.put("iconUrl", item.iconUrl);
        // Preview URLs are joined with commas, for example a and b become "a,b"; null stays null.
        values.put("previewUrl", item.previewUrls == null ? null : android.text.TextUtils.join(",", item.previewUrls));
        values.put("themeUrl", item.url);
        // The download count is stored as text.
        values.put("downloadCount", String.valueOf(item.downloadCount));
        values.put("updateTime", item.updateTime);
        values.put("dailyicon", item.dailyIcon);
        values.put("consumepoints", item.consumePoints);
        values.put("pointsflag", item.pointsFlag);
        // localTime records when the row was written, unlike updateTime, which holds the publish
        // time.
        values.put("localTime", System.currentTimeMillis());
        return values;
    }

    /** The cached themes, in the order they were cached. */
    public List<ThemeItem> getThemes() {
        List<ThemeItem> themes = new ArrayList<ThemeItem>();
        // There is no selection, so rows from every column and source type come back together.
        Cursor cursor = context.getContentResolver().query(DataProvider.themeCacheUri, null, null, null, "_id");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ThemeItem item = new ThemeItem();
                item.id = cursor.getString(cursor.getColumnIndex("themeId"));
                item.name = cursor.getString(cursor.getColumnIndex("name"));
                item.iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
                item.url = cursor.getString(cursor.getColumnIndex("themeUrl"));
                // Only id, name, icon, download address, size and points are restored; fields such
                // as author stay unset.
                item.size = cursor.getInt(cursor.getColumnIndex("size"));
                item.consumePoints = cursor.getInt(cursor.getColumnIndex("consumepoints"));
                themes.add(item);
            }
            cursor.close();
        }
        return themes;
    }
}
