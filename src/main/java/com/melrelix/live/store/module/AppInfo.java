package com.melrelix.live.store.module;

import java.io.Serializable;

/**
 * A store app as the lists, details and banners hand it on; Serializable, since it travels in
 * intent extras.
 */
public class AppInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String packageName;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String appUrl;
    public String version;
    public long size;
    public float rate;
    public int downloadCount;
    public int type;
    public int clickType;
    public int downType;
    public long updateTime;
    public int listType;
    public int sourceType;

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return "AppInfo[id=" + id + ", name=" + name + ", package=" + packageName + "]";
    }
}
