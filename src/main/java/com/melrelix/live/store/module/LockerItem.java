package com.melrelix.live.store.module;

import android.os.Environment;

/**
 * A store locker (named in StoreCallbacks' grouped list), as its download takes it.
 */
public class LockerItem {
    public String id;
    public String name;
    public String iconUrl;
    public String url;
    public int size;
    public int sourceType;
    public long localTime;

    public String getId() {
        return id;
    }

    public String getResId() {
        return id;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getSize() {
        return size;
    }

    /** Where the download puts the file: LiveStore/lib/ on external storage. */
    public String getDestPath() {
        return Environment.getExternalStorageDirectory() + "/LiveStore/lib/" + id + ".apk";
    }
}
