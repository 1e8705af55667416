package com.melrelix.live.store.module;

import android.os.Environment;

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

    public String getResId() {
        return id;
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

    /** Where the download puts the file: LiveStore/theme/ on external storage. */
    public String getDestPath() {
        return Environment.getExternalStorageDirectory() + "/LiveStore/theme/" + id + ".apk";
    }

    public String getLocalPath() {
        return getDestPath();
    }

    public List<String> getPreviewList() {
        return previewUrls;
    }
}
