/*
 * Reads the stub-folder cache through the content resolver: the ids of all folders, or one
 * folder's name together with its app rows, which are matched by the folder id stored in their
 * column field. getFolder makes two queries, the second only when the first found the folder, and
 * turns each app row into an AppStub through AppManager. addApp writes rows through AppManager as
 * well, so reading and writing both depend on AppManager's row conversion. syncFolders passes the
 * scene, ids and listener to Utility.
 */
package com.melrelix.live.store.logic;

import android.content.Context;
import android.database.Cursor;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.store.StoreListeners;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.AppStub;
import com.melrelix.live.store.module.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-stub folders kept in the stub folder cache, and their sync with the server. A folder's
 * apps are kept in the stub folder app cache under the folder's id (its column).
 */
public class FolderManager {
    private static FolderManager instance;

    private Context context;

    /**
     * getInstance passes the application context, so the singleton never holds on to an activity.
     */
    private FolderManager(Context context) {
        this.context = context;
    }

    public synchronized static FolderManager getInstance(Context context) {
        if (instance == null) {
            instance = new FolderManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Collects each folderId in the provider's default order; gives an empty list when the cache
     * is empty or the query returns null.
     */
    public List<String> getFolderIds() {
        List<String> ids = new ArrayList<String>();
        Cursor cursor = context.getContentResolver().query(DataProvider.stubfolderCacheUri, new String[] {"folderId"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        }
        return ids;
    }

    public void syncFolders(int scene, List<String> folderIds, StoreListeners.OnFinishListener listener) {
        Utility.getInstance(context).getFolders(scene, folderIds, listener);
    }

    /** The folder of this id with its apps, or null when none is kept. */
    public Category getFolder(long folderId) {
        Category folder = null;
        // Only the first matching row's name is used; further rows with the same id are ignored.
        Cursor cursor = context.getContentResolver().query(DataProvider.stubfolderCacheUri, new String[] {"name"}, "folderId=?",
                new String[] {String.valueOf(folderId)}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                folder = new Category();
                folder.id = folderId;
                folder.name = cursor.getString(0);
            }
            cursor.close();
        }
        if (folder == null) {
            return null;
        }
        // Ordering by _id returns the apps in the order they were inserted; the id goes in as text
        // to match the column selection.
        cursor = context.getContentResolver().query(DataProvider.stubfolderAppCacheUri, null, "column=?",
                new String[] {String.valueOf(folderId)}, "_id");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                folder.appStubs.add(new AppStub(AppManager.getInstance(context).toAppInfo(cursor)));
            }
            cursor.close();
        }
        return folder;
    }

    /** Keeps the app in the folder. */
    public void addApp(long folderId, AppInfo app) {
        // The folder id is stored as the row's column value, which getFolder filters on when it
        // reads the folder back.
        context.getContentResolver().insert(DataProvider.stubfolderAppCacheUri,
                AppManager.getInstance(context).toContentValues((int) folderId, app));
    }
}
