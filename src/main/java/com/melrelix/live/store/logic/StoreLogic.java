/*
 * Counts the rows of the new-package table that are not yet uploaded and, if there are any, asks
 * Utility to sync packages.
 */
package com.melrelix.live.store.logic;

import android.content.Context;
import android.database.Cursor;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.Utility;

/**
 * Brings the server up to date with the store's local state: packages installed since the last
 * upload are sent.
 */
public class StoreLogic {
    private static StoreLogic instance;

    private Context context;

    private StoreLogic(Context context) {
        this.context = context;
    }

    public synchronized static StoreLogic getInstance(Context context) {
        if (instance == null) {
            instance = new StoreLogic(context.getApplicationContext());
        }
        return instance;
    }

    public void sync() {
        // All columns are requested, though only the row count is read.
        Cursor cursor = context.getContentResolver().query(DataProvider.newPackageUri, null, "isUpload=0", null, null);
        int pending = 0;
        if (cursor != null) {
            pending = cursor.getCount();
            cursor.close();
        }
        // With nothing pending, or a null cursor, no sync call is made.
        if (pending > 0) {
            Utility.getInstance(context).syncPackages();
        }
    }
}
