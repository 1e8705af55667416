/*
 * Builds daily entries (Folder objects) from widget resources and replaces the locally cached set
 * of dailies. buildDaily picks the payload parser by type: 0 app, 1 wallpaper, 2 theme, 3 web, 4
 * locker, a numbering that differs from the banner types. saveDailys puts into one
 * content-provider batch the deletes of the previous daily data, each item's resource row and a
 * link row for each item. It then records the save time, resets the display position and stores
 * the item count in SettingsPrefs.
 */
package com.melrelix.live.store.logic;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.WidgetResource;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.Folder;
import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.WallpaperItem;
import com.melrelix.live.store.module.WebItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyResourceManager {

    private static DailyResourceManager instance;

    private Context context;

    public DailyResourceManager(Context context) {
        this.context = context;
    }

    /**
     * Keeps whatever context the first caller passes; later calls get that instance regardless of
     * the context they pass.
     */
    public synchronized static DailyResourceManager getInstance(Context context) {
        if (instance == null) {
            instance = new DailyResourceManager(context);
        }
        return instance;
    }

    public Folder buildDaily(WidgetResource wr) {
        Folder daily = null;

        if (wr != null) {
            daily = new Folder();
            daily.setId(wr.getResourceId());
            daily.setType(wr.getType());

            if (wr.getType() == 0) {
                daily.setApp(AppManager.getInstance(context).parseApp(wr.getAppResource()));
            } else if (wr.getType() == 2) {
                daily.setTheme(ThemeManager.getInstance(context).parseTheme(wr.getThemeResource()));
            } else if (wr.getType() == 1) {
                daily.setWallpaper(WallpaperManager.getInstance(context).parseWallpaper(wr.getWallpaperResource()));
            } else if (wr.getType() == 3) {
                daily.setWeb(WebManager.getInstance(context).parseWeb(wr.getWebResource()));
            } else if (wr.getType() == 4) {
                daily.setLocker(LockerManager.getInstance(context).parseLocker(wr.getLockerResource()));
            } else {
                // A type outside 0 to 4 yields null even though the resource itself was present.
                daily = null;
            }
        }

        return daily;
    }

    public boolean saveDailys(List<Folder> dailys) {
        boolean ret = false;

        try {
            ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

            // Every daily link row is removed before the new set is inserted.
            ops.add(ContentProviderOperation.newDelete(DataProvider.dailyCacheUri).build());

            // Only rows with source type 2, the mark saveDailys puts on daily items, are removed
            // from the app, theme, wallpaper and locker caches, so rows stored under another
            // source type stay.
            ops.add(ContentProviderOperation.newDelete(DataProvider.appCacheUri)
                    .withSelection("sourceType=2", null).build());
            ops.add(ContentProviderOperation.newDelete(DataProvider.themeCacheUri)
                    .withSelection("sourceType=2", null).build());
            ops.add(ContentProviderOperation.newDelete(DataProvider.wallpaperCacheUri)
                    .withSelection("sourceType=2", null).build());
            // The web cache has no source-type filter, so all its rows are removed.
            ops.add(ContentProviderOperation.newDelete(DataProvider.webCacheUri)
                    .withSelection(null, null).build());
            ops.add(ContentProviderOperation.newDelete(DataProvider.lockerCacheUri)
                    .withSelection("sourceType=2", null).build());

            // seq counts only items actually written, so null entries and unknown types leave no
            // gaps: app, null, theme gives seq 0 and 1 and a daily_count of 2.
            int seq = 0;
            if (dailys != null && dailys.size() > 0) {
                // One timestamp is shared by every item in this save.
                long localTime = new Date().getTime();
                for (int i = 0; i < dailys.size(); i++) {
                    Folder daily = dailys.get(i);

                    if (daily != null) {
                        if (daily.getType() == 0) {
                            // The payload object is changed in place before it becomes a row; a
                            // daily of this type with no app throws here, and the catch below
                            // turns that into a false result with nothing applied.
                            AppInfo app = daily.getApp();
                            app.setLocalTime(localTime);
                            app.setSourceType(2);
                            ContentValues values = AppManager.getInstance(context).toContentValues(0, app);
                            ops.add(ContentProviderOperation.newInsert(DataProvider.appCacheUri)
                                    .withValues(values).build());

                            // The link row ties the daily id to the id of the resource row just
                            // queued, ordered by seq.
                            ops.add(buildInsertOperation(daily.getId(), app.getId(), daily.getType(), app.getIconUrl(), seq++));
                        } else if (daily.getType() == 2) {
                            ThemeItem theme = daily.getTheme();
                            theme.setLocalTime(localTime);
                            theme.setSourceType(2);
                            ContentValues values = ThemeManager.getInstance(context)
                                    .toContentValues(0, theme);
                            ops.add(ContentProviderOperation.newInsert(DataProvider.themeCacheUri)
                                    .withValues(values).build());

                            ops.add(buildInsertOperation(daily.getId(), theme.getId(), daily.getType(), theme.getIconUrl(), seq++));
                        } else if (daily.getType() == 1) {
                            WallpaperItem wallpaper = daily.getWallpaper();
                            wallpaper.setLocalTime(localTime);
                            wallpaper.setSourceType(2);
                            ContentValues values = WallpaperManager.getInstance(context).toContentValues(0,
                                    wallpaper);
                            ops.add(ContentProviderOperation.newInsert(DataProvider.wallpaperCacheUri)
                                    .withValues(values).build());

                            ops.add(buildInsertOperation(daily.getId(), wallpaper.getId(), daily.getType(), wallpaper.getIconUrl(), seq++));
                        } else if (daily.getType() == 3) {
                            // Web items get neither a local time nor a source type, which matches
                            // the unfiltered web delete above.
                            WebItem web = daily.getWeb();
                            ContentValues values = WebManager.getInstance(context)
                                    .toContentValues(web);
                            ops.add(ContentProviderOperation.newInsert(DataProvider.webCacheUri)
                                    .withValues(values).build());

                            ops.add(buildInsertOperation(daily.getId(), web.getId(), daily.getType(), web.getIconUrl(), seq++));
                        } else if (daily.getType() == 4) {
                            LockerItem locker = daily.getLocker();
                            locker.setLocalTime(localTime);
                            locker.setSourceType(2);
                            ContentValues values = LockerManager.getInstance(context).toContentValues(0,
                                    locker);
                            ops.add(ContentProviderOperation.newInsert(DataProvider.lockerCacheUri)
                                    .withValues(values).build());

                            ops.add(buildInsertOperation(daily.getId(), locker.getId(), daily.getType(), locker.getIconUrl(), seq++));
                        }
                    }
                }
            }

            // Deletes and inserts go in one batch in list order, so old rows are removed before
            // new ones are added; if applyBatch throws, none of the preference writes below happen
            // and the method returns false.
            context.getContentResolver().applyBatch("com.android.launcher2345.dataprovider", ops);

            SettingsPrefs.getInstance(context).putLong("store_daily_list_cache_time",
                    new Date().getTime());
            // Display starts again from the first daily of the new set.
            SettingsPrefs.getInstance(context).putInt("daily_display_seq", 0);
            SettingsPrefs.getInstance(context).putInt("daily_count", seq);  // 记录共有几个daily

            ret = true;
        } catch (Exception e) {
            DebugLog.logException(e);
        }

        return ret;
    }

    /**
     * Builds the link row that records which resource, type, icon URL and position belong to a
     * daily.
     */
    private ContentProviderOperation buildInsertOperation(String dailyId, String resourceId, int type, String iconUrl, int seq) {
        ContentValues values = new ContentValues();

        values.put("dailyId", dailyId);
        values.put("resourceId", resourceId);
        values.put("type", type);
        values.put("iconUrl", iconUrl);
        values.put("seq", seq);

        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(DataProvider.dailyCacheUri).withValues(values);

        return builder.build();
    }
}
