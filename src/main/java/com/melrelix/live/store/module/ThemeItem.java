package com.melrelix.live.store.module;

import java.io.Serializable;
import java.util.List;

/**
 * A store theme as the lists, details and banners hand it on.
 */
public class ThemeItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String author;
    public String version;
    public String source;
    public int size;
    public String iconUrl;
    public List<String> previewUrls;
    public String url;
    public int downloadCount;
    public String dailyIcon;
    public int consumePoints;
    public int pointsFlag;
    public long updateTime;
}
