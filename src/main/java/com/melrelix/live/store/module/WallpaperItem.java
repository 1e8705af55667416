package com.melrelix.live.store.module;

import java.io.Serializable;

/**
 * A store wallpaper as the lists, details and banners hand it on.
 */
public class WallpaperItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public int type;
    public String author;
    public String version;
    public String source;
    public int size;
    public String iconUrl;
    public String url;
    public String previewUrl;
    public int downloadCount;
    public String dailyIcon;
    public long updateTime;
}
