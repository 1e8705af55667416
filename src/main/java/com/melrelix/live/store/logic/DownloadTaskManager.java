/*
 * Starts downloads through DownloadManagerWrapper and records each enqueued task as a row in
 * DataProvider.downloadUri, so later lookups by url or resId can recover its id. Each public start
 * method copies its item into a DownloadParams with a kind code (app 0, wallpaper 1, theme 2,
 * locker 3) and a network flag, and startDownload checks network and storage, prepares the
 * destination file, enqueues, then inserts the row. Callers register StoreCallback objects per
 * download id, and the first registration attaches a ContentObserver to the download provider
 * whose changes drive notifyDownloadChanged. That method calls onFinished on callbacks whose
 * progress or status moved, drops holders for ids that ended or vanished, and detaches the
 * observer once none remain.
 */
package com.melrelix.live.store.logic;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.downloadmanager.DownloadManagerWrapper;
import com.melrelix.live.common.downloadmanager.DownloadProviderUris;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.WallpaperItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton that starts downloads, records them in DataProvider.downloadUri and relays
 * download-provider changes to StoreCallback observers keyed by download id.
 */
public class DownloadTaskManager {
    /**
     * Provider URI watched for changes; this is separate from DataProvider.downloadUri, which
     * holds this class's own task rows.
     */
    private static final Uri downloadUri = DownloadProviderUris.DOWNLOADS_URI;
    private Context context;
    private DownloadManagerWrapper downloadManager;
    private ContentObserver downloadObserver;
    /**
     * Holders keyed by download id; an empty map is what lets removeDownloadObserver and
     * unregisterObserverIfIdle detach downloadObserver.
     */
    private Map<Long, DownloadObserverHolder> downloadObservers;
    private static DownloadTaskManager instance;
    /**
     * Scratch set rebuilt on each notifyDownloadChanged pass with the ids the provider still
     * returned; watched ids missing from it are treated as gone.
     */
    private Set<Long> completedIds = new HashSet<Long>();
    /**
     * Tracks whether downloadObserver is currently registered, so registration and unregistration
     * each happen only once per cycle.
     */
    private boolean observerRegistered;

    /**
     * Bundle passed from the start methods to startDownload; type is the kind code written to the
     * row and silent selects a hidden download.
     */
    private class DownloadParams {
        public int type;
        public String url;
        public String destPath;
        public long totalSize;
        public String resId;
        public String iconUrl;
        public String name;
        public int networkFlag;
        public int extra;
        public boolean silent;
    }

    private DownloadTaskManager(Context context) {
        this.context = context;
        this.downloadManager = DownloadManagerWrapper.getInstance(context);
        downloadObserver = new DownloadChangeObserver();
        downloadObservers = new ConcurrentHashMap<Long, DownloadObserverHolder>();
    }

    /**
     * Keeps the application context rather than the caller's context, so the singleton holds no
     * short-lived context; synchronized so concurrent first calls build one instance.
     */
    public static synchronized DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadTaskManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns 2 for Wi-Fi, 3 for mobile, and 0 when there is no connectivity service, no active
     * network or another network type; startDownload refuses to start when it gets 0.
     */
    private int getNetworkFlag() {
        int networkFlag = 0;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            android.net.NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    DebugLog.verbose("NetworkState", "current network: WIFI");
                    networkFlag = 2;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    DebugLog.verbose("NetworkState", "current network: 3g");
                    networkFlag = 3;
                }
            }
        }
        return networkFlag;
    }

    public Long startAppDownload(AppInfo appInfo) {
        return startAppDownload(appInfo, getNetworkFlag());
    }

    /**
     * Returns the download id, or null when appInfo is null or startDownload declines; apps use
     * kind code 0 and the caller's network flag.
     */
    public Long startAppDownload(AppInfo appInfo, int networkFlag) {
        Long downloadId = null;
        if (appInfo != null) {
            DownloadParams param = new DownloadParams();
            param.type = 0;
            param.resId = appInfo.getResId();
            param.url = appInfo.getUrl();
            param.iconUrl = appInfo.getIconUrl();
            param.destPath = appInfo.getDestPath();
            param.name = appInfo.getName();
            param.totalSize = appInfo.getSize();
            param.networkFlag = networkFlag;
            param.extra =  appInfo.downloadExtra;
            param.silent = false;
            downloadId = startDownload(param);
        }
        return downloadId;
    }
    
    public Long startAppDownloadSilently(AppInfo appInfo) {
        return startAppDownloadSilently(appInfo, getNetworkFlag());
    }

    /**
     * Same as startAppDownload except silent is set, which makes startDownload hide the
     * notification and downloads-UI entry and pin the network flag to 3.
     */
    public Long startAppDownloadSilently(AppInfo appInfo, int networkFlag) {
        Long downloadId = null;
        if (appInfo != null) {
            DownloadParams param = new DownloadParams();
            param.type = 0;
            param.resId = appInfo.getResId();
            param.url = appInfo.getUrl();
            param.iconUrl = appInfo.getIconUrl();
            param.destPath = appInfo.getDestPath();
            param.name = appInfo.getName();
            param.totalSize = appInfo.getSize();
            param.networkFlag = networkFlag;
            param.extra =  appInfo.downloadExtra;
            param.silent = true;
            downloadId = startDownload(param);
        }
        return downloadId;
    }

    /**
     * Themes use kind code 2 and always take the current network flag, so they return null when no
     * network is active.
     */
    public Long startThemeDownload(ThemeItem themeItem) {
        Long downloadId = null;
        if (themeItem != null) {
            DownloadParams param = new DownloadParams();
            param.type = 2;
            param.resId = themeItem.getResId();
            param.url = themeItem.getUrl();
            param.destPath = themeItem.getDestPath();
            param.iconUrl = themeItem.getIconUrl();
            param.name = themeItem.getName();
            param.totalSize = themeItem.getSize();
            param.networkFlag = getNetworkFlag();
            param.extra =  0;
            param.silent = false;
            downloadId = startDownload(param);
        }
        return downloadId;
    }

    /**
     * Wallpapers use kind code 1 and the current network flag.
     */
    public Long startWallpaperDownload(WallpaperItem wallpaperItem) {
        Long downloadId = null;
        if (wallpaperItem != null) {
            DownloadParams param = new DownloadParams();
            param.type = 1;
            param.resId = wallpaperItem.getResId();
            param.url = wallpaperItem.getUrl();
            param.destPath = wallpaperItem.getDestPath();
            param.iconUrl = wallpaperItem.getIconUrl();
            param.name = wallpaperItem.getName();
            param.totalSize = wallpaperItem.getSize();
            param.networkFlag = getNetworkFlag();
            param.extra =  0;
            param.silent = false;
            downloadId = startDownload(param);
        }
        return downloadId;
    }

    /**
     * Lockers use kind code 3 and the current network flag.
     */
    public Long startLockerDownload(LockerItem LockerItem) {
        Long downloadId = null;
        if (LockerItem != null) {
            DownloadParams param = new DownloadParams();
            param.type = 3;
            param.resId = LockerItem.getResId();
            param.url = LockerItem.getUrl();
            param.destPath = LockerItem.getDestPath();
            param.iconUrl = LockerItem.getIconUrl();
            param.name = LockerItem.getName();
            param.totalSize = LockerItem.getSize();
            param.networkFlag = getNetworkFlag();
            param.extra =  0;
            param.silent = false;
            downloadId = startDownload(param);
        }
        return downloadId;
    }

    /**
     * Sets is_finish to 1 on every row carrying this download id; when no row matches, the update
     * changes nothing.
     */
    public void markDownloadFinished(long downloadId){
        ContentValues values = new ContentValues();
        values.put("is_finish", 1);
        context.getContentResolver().update(DataProvider.downloadUri, values,
                "downloadId = ?", new String[]{String.valueOf(downloadId)});
                
    }
	/**
	 * 标记下载信息已经显示
	 **/
	public void markDownloadShown(long downloadId,int showflag){
		ContentValues values = new ContentValues();
        values.put("showflag", 1);
        // Rows are matched on the downloadId column, the value startDownload inserted after
        // enqueueing.
        context.getContentResolver().update(DataProvider.downloadUri, values,
                "downloadId = ?", new String[]{String.valueOf(downloadId)});
		
	}

    /**
     * Returns the enqueued id or null; null results when the network flag is 0, url is null,
     * storage is not mounted, destPath starts with "null", or any step of enqueueing or inserting
     * throws.
     */
    private Long startDownload(DownloadParams param) {
        long downloadId = 0;
        if (param.networkFlag == 0) {
            DebugLog.info("MyDownloadManager download failed: network is not avaliable. url="
                    + param.url + " ,destPath= " + param.destPath);
            return null;
        }

        if (param.url != null) {
            // Mounted external storage is required because the destination is a file path; a
            // destPath beginning with "null" is handled the same way, showing the
            // nq_label_no_sdcard toast.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    || (param.destPath != null && param.destPath.startsWith("null"))) {
                Utility.getInstance(context).showToast("nq_label_no_sdcard");
                DebugLog.info("MyDownloadManager download failed: no sdcard, url=" + param.url + " ,destPath= "
                            + param.destPath);
                return null;
            }
            try {
                Uri downloadUri = Uri.parse(param.url);
                DownloadManagerWrapper.DownloadRequest request = new DownloadManagerWrapper.DownloadRequest(downloadUri);
                // Visible downloads use the caller's network flag with a title and running
                // notification; silent ones are pinned to flag 3 and hidden from both the
                // notification and the downloads UI.
                if (!param.silent) {
                    request.setNetworkFlag(param.networkFlag);
                    request.setTitle(param.name);
                    request.setDescription(" ");
                    request.setShowRunningNotification(true);
                    request.setVisibleInDownloadsUi(true);
                } else {
                    request.setNetworkFlag(3);
                    request.setShowRunningNotification(false);
                    request.setVisibleInDownloadsUi(false);
                }

                // The parent directory is everything before the last slash, e.g. /sdcard/a/b.apk
                // gives /sdcard/a; a destPath with no slash makes lastIndexOf return -1 so
                // substring throws, and a null one throws too, both ending in the catch and a null
                // result.
                String dir = param.destPath.substring(0, param.destPath.lastIndexOf("/"));
                File destDir = new File(dir);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }

                File destFile = new File(param.destPath);
                // Any existing file at the destination is deleted before enqueueing, so the
                // download writes a fresh file there.
                if (destFile.exists()) {
                    destFile.delete();
                }
                request.setDestinationUri(Uri.fromFile(destFile));

                // The row is inserted only after enqueue returns, so a throwing enqueue leaves no
                // row; if the insert then throws, the download stays queued but null is returned.
                downloadId = downloadManager.enqueue(request);

                ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
                ContentProviderOperation.Builder builder;
                ContentValues values = new ContentValues();
                // These columns are what getDownloadIdByUrl and getDownloadIdByResId query; those
                // read the id back from the row's second column.
                values.put("downloadId", downloadId);
                values.put("type", param.type);
                values.put("destPath", param.destPath);
                values.put("totalSize", param.totalSize);
                values.put("url", param.url);
                values.put("resId", param.resId);
                values.put("icon_url", param.iconUrl);
                values.put("name", param.name);

                builder = ContentProviderOperation.newInsert(DataProvider.downloadUri).withValues(values);
                operations.add(builder.build());
                // Applied as a one-operation batch against the data provider's authority.
                context.getContentResolver().applyBatch("com.android.launcher2345.dataprovider", operations);

                DebugLog.debug("MyDownloadManager downloadId:" + downloadId + ", url= " + param.url
                        + " ,destPath = " + param.destPath);
                return downloadId;
            } catch (Exception e) {
                DebugLog.debug("MyDownloadManager download failed: url= " + param.url + " ,destPath = " + param.destPath);
                e.printStackTrace();
                DebugLog.logException(e);
            }
        }
        return null;
    }

    /**
     * Returns the download id from the newest row (highest _id) with this url, read from column
     * index 1, or null when no row matches or the query throws.
     */
    public Long getDownloadIdByUrl(String url) {
        Cursor cursor = null;
        Long downloadId = null;
        try {
            ContentResolver cr = context.getContentResolver();
            // The sort argument carries LIMIT 1, so at most the newest matching row comes back.
            cursor = cr.query(DataProvider.downloadUri,
                    null,
                    "url = ?",
                    new String[] {
                        url },
                    "_id DESC LIMIT 1 OFFSET 0");
            if (cursor != null && cursor.getCount() < 1)
                return null;
            if (cursor.moveToFirst()) {
                downloadId = cursor.getLong(1);
            }
        } catch (Exception ex) {
            DebugLog.logException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadId;
    }

    /**
     * Same lookup as getDownloadIdByUrl but matched on resId: newest row wins, null when nothing
     * matches or the query throws.
     */
    public Long getDownloadIdByResId(String resId) {
        Cursor cursor = null;
        Long downloadId = null;
        try {
            ContentResolver cr = context.getContentResolver();
            cursor = cr.query(DataProvider.downloadUri,
                    null,
                    "resId = ?",
                    new String[] {
                        resId
                    },
                    "_id DESC LIMIT 1 OFFSET 0");
            if (cursor != null && cursor.getCount() < 1)
                return null;
            if (cursor.moveToFirst()) {
                downloadId = cursor.getLong(1);
            }
        } catch (Exception ex) {
            DebugLog.logException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return downloadId;
    }

    public void pauseDownload(long downloadId) {
        downloadManager.pauseDownload(downloadId);
    }

    public void resumeDownload(long downloadId) {
        downloadManager.resumeDownload(downloadId);
    }

    /** Starts the download again; a null id, when no earlier task was found, starts nothing. */
    public void restartDownload(Long downloadId) {
        if (downloadId != null) {
            downloadManager.restartDownload(downloadId);
        }
    }
    
    /**
     * After cancelling through the wrapper, calls onFinished on every callback registered for this
     * id; the holder stays in the map until removeDownloadObserver or notifyDownloadChanged
     * removes it.
     */
    public void cancelDownload(long downloadId) {
        downloadManager.cancelDownload(downloadId);
        DebugLog.debug("DownloadCancel", " cancelDownload downloadId=" + downloadId);
        if(downloadObservers.containsKey(downloadId)){
            Set<StoreCallback> observer =  downloadObservers.get(downloadId).observers;
            Iterator<StoreCallback> iter = observer.iterator();
            while(iter.hasNext()){
                StoreCallback ob = iter.next();
                ob.onFinished();
            }
        }
        
    }
    /**
     * Callbacks for one download plus the last bytes and raw status delivered to them; both start
     * at -1 so a first reading with any other value triggers the callbacks.
     */
    private class DownloadObserverHolder {
        public Set<StoreCallback> observers;
        public long bytesSoFar;
        public long status;

        public DownloadObserverHolder() {
            observers = new HashSet<StoreCallback>();
            bytesSoFar = -1L;
            status = -1L;
        }

        public void addObserver(StoreCallback ob) {
            observers.add(ob);
        }
    }

    /**
     * Maps provider status codes to internal ones: 1 to 1, 2 to 2, 4 to 3, 16 to 4, 8 to 5,
     * anything else to 0; raw 8 and 16 are the values notifyDownloadChanged treats as ending a
     * download.
     */
    private int toInternalStatus(int status) {
        switch (status) {
            case 1: {
                return 1;
            }

            case 2: {
                return 2;
            }
            case 4: {
                return 3;
            }
            case 16: {
                return 4;
            }
            case 8: {
                return 5;
            }
            default:
                    return 0;
        }
    }

    /**
     * Registers only when the provider knows the id (slot 0 is 1) and its internal status is not
     * 5, so a null id, unknown download or status-5 download is ignored; the same callback added
     * twice collapses in the holder's HashSet, and the first successful registration attaches
     * downloadObserver to the provider URI including descendant URIs.
     */
    public synchronized void addDownloadObserver(Long downloadId, StoreCallback observer) {
        if (downloadId != null) {
            int[] bytesAndStatus = queryDownloadStatus(downloadId);
            if (bytesAndStatus[0] == 1
                    && bytesAndStatus[1] != 5) {

                DownloadObserverHolder ob = downloadObservers.get(downloadId);
                if (ob != null) {
                    ob.addObserver(observer);
                    downloadObservers.put(downloadId, ob);
                } else {
                    DownloadObserverHolder o = new DownloadObserverHolder();
                    o.addObserver(observer);
                    downloadObservers.put(downloadId, o);
                }
                if (!observerRegistered) {
                    context.getContentResolver().registerContentObserver(downloadUri, true, downloadObserver);
                    observerRegistered = true;
                }
            }
        }
    }

    /**
     * Drops every callback for the id at once and detaches downloadObserver when no ids remain.
     */
    public synchronized void removeDownloadObserver(Long downloadId) {
        if (downloadId != null) {
            downloadObservers.remove(downloadId);
            if (downloadObservers.size() <= 0 && observerRegistered) {
                context.getContentResolver().unregisterContentObserver(downloadObserver);
                observerRegistered = false;
            }
        }
    }

    private void unregisterObserverIfIdle() {
        if (observerRegistered && downloadObservers.isEmpty()) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            observerRegistered = false;
        }
    }

    /**
     * Snapshots the key set into an array so notifyDownloadChanged can walk ids while removing map
     * entries.
     */
    private long[] toLongArray(Set<Long> values) {
        long[] result = new long[values.size()];
        int i = 0;
        Iterator<Long> iter = values.iterator();
        while (iter.hasNext()) {
            result[i++] = iter.next();
        }
        return result;
    }

    /**
     * Built with no Handler, so onChange runs directly on the thread delivering the change, and
     * every StoreCallback.onFinished call from notifyDownloadChanged runs on that thread too.
     */
    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            notifyDownloadChanged();
        }

    }

    /**
     * Queries the provider for all watched ids in one call; for each returned row whose
     * bytes_so_far or raw status differs from the holder's last values, it stores the new values
     * and calls every callback, catching each callback's exception so the rest still run, and raw
     * status 8 or 16 then drops the holder. Watched ids absent from the result get a final
     * onFinished and are dropped, e.g. watching 5 and 7 when only 5 returns notifies and removes
     * 7.
     */
    public synchronized void notifyDownloadChanged() {
        long[] downloadIds = toLongArray(downloadObservers.keySet());
        if (downloadIds == null || downloadIds.length == 0)
            return;
        DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery().setFilterById(downloadIds);
        if (query != null) {
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                if (cursor != null) {
                    // Cleared first so it holds only the ids from this query.
                    completedIds.clear();
                    
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(cursor.getColumnIndex("_id"));
                        completedIds.add(id);
                        
                        long bytesSoFar = cursor.getLong(cursor
                                .getColumnIndex("bytes_so_far"));

                        int status = cursor.getInt(cursor
                                .getColumnIndex("status"));
                        if (downloadObservers.containsKey(id)) {
                            DownloadObserverHolder wrapper = downloadObservers.get(id);
                            long oldBytesSoFar = wrapper.bytesSoFar;
                            long oldStatus = wrapper.status;
                            DebugLog.debug("DownloadProgress", " id=" + id + " oldBytesSoFar:" + oldBytesSoFar
                                    + " bytesSoFar" + bytesSoFar + " oldStatus" + oldStatus + ", status:" + status);
                            if (bytesSoFar != oldBytesSoFar || status != oldStatus) {
                                wrapper.bytesSoFar = bytesSoFar;
                                wrapper.status = status;
                                for (StoreCallback ob : wrapper.observers) {
                                    try {
                                        ob.onFinished();
                                    } catch (Exception ex) {
                                        DebugLog.logException(ex);
                                    }
                                }
                            }
                            if (status == 8
                                    || status == 16) {
                                downloadObservers.remove(id);
                            }
                        }
                    }
                } else {
                    // A null cursor returns here; the finally block still runs, but the missing-id
                    // pass and the unregister step are skipped.
                    return;
                }
            } catch (Exception e) {
                // A failure while reading is only logged; the missing-id pass below still runs, so
                // ids not reached before the failure are notified and removed as absent.
                DebugLog.error("MyDownloadManager notifyChange err:" + e);
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            
            // Ids the provider did not return this time get a last callback and lose their holder.
            for(long id : downloadIds){
                if(!completedIds.contains(id)){
                    if (downloadObservers.containsKey(id)) {
                        DownloadObserverHolder wrapper = downloadObservers.get(id);
                        for (StoreCallback ob : wrapper.observers) {
                            try {
                                ob.onFinished();
                            } catch (Exception ex) {
                                DebugLog.logException(ex);
                            }
                        }
                        downloadObservers.remove(id);
                    }
                }
            }
            // Runs after both passes so removals from either can detach the observer.
            unregisterObserverIfIdle();
        }
    }

    /**
     * Returns {found, internal status, bytes so far, total size}; the defaults {0, -1, -1, 0} mean
     * the provider returned no row or the id was null.
     */
    public int[] queryDownloadStatus(Long downloadId) {
        int bytesAndStatus[] = new int[] {
                0, -1, -1, 0
        };
        if (downloadId != null) {
            DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery().setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    bytesAndStatus[0] = 1;
                    bytesAndStatus[1] = toInternalStatus(cursor.getInt(cursor
                            .getColumnIndex("status")));
                    bytesAndStatus[2] = cursor.getInt(cursor
                            .getColumnIndex("bytes_so_far"));
                    bytesAndStatus[3] = cursor.getInt(cursor
                            .getColumnIndex("total_size"));
                    DebugLog.debug("mydownmanager downloadId:" + downloadId + ", staus:"
                            + bytesAndStatus[1] + ", downsize:" + bytesAndStatus[2]
                            + " tot:" + bytesAndStatus[3]);
                }

                // status 5 whose local file is missing counts as not found
                if (bytesAndStatus[1] == 5) {
                    // Status 5 is set only after moveToFirst succeeded, so the cursor is on the
                    // row here; the file path comes from the local_uri column parsed as a URI.
                    String local_uri = cursor.getString(cursor
                            .getColumnIndex("local_uri"));
                    if (local_uri != null) {
                        Uri uri = Uri.parse(local_uri);

                        File destFile = new File(uri.getPath());
                        if (!destFile.exists()) {
                            bytesAndStatus[0] = 0;
                        }
                    }
                }
            } finally {
                // There is no catch, so query errors reach the caller after the cursor is closed.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return bytesAndStatus;
    }
}
