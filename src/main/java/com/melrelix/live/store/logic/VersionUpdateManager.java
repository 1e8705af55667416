package com.melrelix.live.store.logic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.SettingsPrefs;

/**
 * What the store said of the launcher's newest version (the last detail kept in the new-version
 * cache): whether it is newer than this one, its download on wifi when the store asks for it,
 * and the status-bar notification that tells of it.
 */
public class VersionUpdateManager {
    private static final int NOTIFICATION_ID = 2244;

    private static VersionUpdateManager instance;

    private Context context;

    private VersionUpdateManager(Context context) {
        this.context = context;
    }

    public synchronized static VersionUpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new VersionUpdateManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The store leaves the new file's address empty when this launcher is its newest version. A
     * newer one is kept as the update to download, and downloaded at once on wifi when the store
     * asks for an automatic download.
     */
    public void processNewVersion() {
        SettingsPrefs prefs = SettingsPrefs.getInstance(context);
        Cursor cursor = context.getContentResolver().query(DataProvider.newversionCacheUri,
                new String[] {"newFileUrl", "autoDownload", "promptTitle", "promptContent"}, null, null, null);
        boolean hasNewVersion = false;
        boolean autoDownload = false;
        if (cursor != null) {
            if (cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                String url = cursor.getString(0);
                hasNewVersion = true;
                autoDownload = cursor.getInt(1) == 1;
                prefs.putString("download_url", url);
                prefs.putString("update_file_name", url.substring(url.lastIndexOf('/') + 1));
                prefs.putString("new_version_title", cursor.getString(2));
                prefs.putString("new_version_content", cursor.getString(3));
            }
            cursor.close();
        }
        prefs.putBoolean("has_new_version", hasNewVersion);
        if (autoDownload && DeviceInfo.isWifiConnected(context)) {
            Utility.getInstance(context).downloadUpdate(true);
        }
    }

    public boolean hasNewVersion() {
        return SettingsPrefs.getInstance(context).getBoolean("has_new_version");
    }

    /**
     * Tells of a newer version in the status bar; a tap opens its download.
     */
    public void notifyNewVersion() {
        if (!hasNewVersion()) {
            return;
        }
        SettingsPrefs prefs = SettingsPrefs.getInstance(context);
        Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("download_url")))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(prefs.getString("new_version_title"))
                .setContentText(prefs.getString("new_version_content"))
                .setContentIntent(PendingIntent.getActivity(context, 0, download, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }
}
