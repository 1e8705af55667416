/*
 * Copies the fields of a LockerResource into a LockerItem, and flattens a LockerItem into
 * ContentValues for a given store column. No context is kept, since neither method needs one.
 */
package com.melrelix.live.store.logic;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.LockerResource;
import com.melrelix.live.store.module.LockerItem;

/**
 * Turns the server's locker resources into store lockers for the locker cache.
 */
public class LockerManager {
    private static LockerManager instance;

    private LockerManager() {
    }

    /**
     * The context argument is ignored; it is there only so that the call matches the other
     * managers.
     */
    public synchronized static LockerManager getInstance(Context context) {
        if (instance == null) {
            instance = new LockerManager();
        }
        return instance;
    }

    /** Null for a null resource. */
    public LockerItem parseLocker(LockerResource resource) {
        if (resource == null) {
            return null;
        }
        LockerItem item = new LockerItem();
        item.id = resource.id;
        item.name = resource.name;
        item.iconUrl = resource.icon;
        item.url = resource.downloadUrl;
        item.size = resource.size;
        return item;
    }

    /**
     * sourceType and localTime are not set by parseLocker, so they carry whatever the item holds;
     * size is stored as text.
     */
    public ContentValues toContentValues(int column, LockerItem item) {
        ContentValues values = new ContentValues();
        values.put("lockerId", item.id);
        values.put("name", item.name);
        values.put("sourceType", item.sourceType);
        values.put("column", column);
        values.put("url", item.url);
        values.put("iconUrl", item.iconUrl);
        values.put("size", String.valueOf(item.size));
        values.put("localTime", item.localTime);
        return values;
    }
}
