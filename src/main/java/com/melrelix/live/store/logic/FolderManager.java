package com.melrelix.live.store.logic;

import android.content.Context;
import android.database.Cursor;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.store.StoreListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-stub folders kept in the stub folder cache, and their sync with the server.
 */
public class FolderManager {
    private static FolderManager instance;

    private Context context;

    private FolderManager(Context context) {
        this.context = context;
    }

    public synchronized static FolderManager getInstance(Context context) {
        if (instance == null) {
            instance = new FolderManager(context.getApplicationContext());
        }
        return instance;
    }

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
}
