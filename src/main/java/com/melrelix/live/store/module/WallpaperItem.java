/*
 * Serializable wallpaper data that WallpaperManager fills and caches and that downloads and
 * banners read. getId and getResId both return id, and getDestPath builds a .jpg path from id.
 */
package com.melrelix.live.store.module;

import android.os.Environment;

import java.io.Serializable;

/**
 * A store wallpaper as the lists, details and banners hand it on.
 */
public class WallpaperItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    /**
     * An int here, but WallpaperManager writes it to the cache as a string.
     */
    public int type;
    public String author;
    public String version;
    public String source;
    public int size;
    public String iconUrl;
    public String url;
    /**
     * A single address, unlike the preview list of a theme.
     */
    public String previewUrl;
    public int downloadCount;
    public String dailyIcon;
    public long updateTime;
    /**
     * WallpaperManager's cache clear removes only rows whose sourceType is 0.
     */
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

    /** Where the download puts the file: LiveStore/wallpaper/ on external storage. */
    public String getDestPath() {
        // For id "w7" this is the external storage directory followed by
        // /LiveStore/wallpaper/w7.jpg.
        return Environment.getExternalStorageDirectory() + "/LiveStore/wallpaper/" + id + ".jpg";
    }
}
