package com.melrelix.live.store.logic;

import android.content.Context;
import android.database.Cursor;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.module.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the games of the game folder (store column 2): the game cache, and whether a refresh from
 * the server is due or running. A refresh is due a day after the last one.
 */
public class GameManager {
    private static GameManager instance;

    private Context context;
    private List<AppInfo> games = new ArrayList<AppInfo>();
    private boolean updating;
    private int folderStatus;

    private GameManager(Context context) {
        this.context = context;
    }

    public synchronized static GameManager getInstance(Context context) {
        if (instance == null) {
            instance = new GameManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The ids of the cached games. */
    public List<String> getGameIds() {
        List<String> ids = new ArrayList<String>();
        Cursor cursor = context.getContentResolver().query(DataProvider.gameCacheUri, new String[] {"appId"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        }
        return ids;
    }

    /** Adds the games to the cache; true when any was added. */
    public boolean saveApps(List<AppInfo> apps) {
        int saved = 0;
        for (AppInfo app : apps) {
            if (context.getContentResolver().insert(DataProvider.gameCacheUri,
                    AppManager.getInstance(context).toContentValues(2, app)) != null) {
                saved++;
            }
        }
        return saved > 0;
    }

    /** Reloads the games from the cache. */
    public synchronized void refreshCache() {
        List<AppInfo> loaded = new ArrayList<AppInfo>();
        Cursor cursor = context.getContentResolver().query(DataProvider.gameCacheUri, null, null, null, "_id");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AppInfo app = new AppInfo();
                app.id = cursor.getString(cursor.getColumnIndex("appId"));
                app.name = cursor.getString(cursor.getColumnIndex("name"));
                app.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                app.iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
                app.appUrl = cursor.getString(cursor.getColumnIndex("appUrl"));
                loaded.add(app);
            }
            cursor.close();
        }
        games = loaded;
    }

    /**
     * Called with the games the server sent (on Wi-Fi): they become the folder's games when replace
     * is set, and the refresh counts as done when updated is set.
     */
    public synchronized void updateGames(List<AppInfo> apps, boolean replace, boolean updated) {
        if (replace) {
            games = new ArrayList<AppInfo>(apps);
        }
        if (updated) {
            SettingsPrefs.getInstance(context).putLong("last_game_update_time", System.currentTimeMillis());
        }
    }

    /** The refresh request has ended, whatever its outcome. */
    public void endRequest() {
        updating = false;
    }

    public boolean isFolderBusy() {
        return folderStatus != 0;
    }

    public int getFolderStatus() {
        return folderStatus;
    }

    public boolean isUpdating() {
        return updating;
    }

    /** True a day after the last refresh; the refresh then counts as running until endRequest. */
    public boolean isUpdateDue() {
        long last = SettingsPrefs.getInstance(context).getLong("last_game_update_time");
        if (Math.abs(System.currentTimeMillis() - last) >= 86400000L) {
            updating = true;
            return true;
        }
        return false;
    }

    /** The game library was replaced: reload the games. */
    public void reloadGameAd() {
        refreshCache();
    }
}
