package com.melrelix.live.store.module;

import android.os.Environment;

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
    public String introduction;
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
    public long localTime;
    /** Extra flags that the download of this app carries. */
    public int downloadExtra;
    public String category1;
    public String category2;

    public String getId() {
        return id;
    }

    /** The resource id that downloads are recorded under: the app's id. */
    public String getResId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDescription() {
        return description;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The icon kept on external storage, beside the app's file. */
    public String getIconPath() {
        return Environment.getExternalStorageDirectory() + "/LiveStore/app/" + id + "_icon.png";
    }

    /** The address the app's file is downloaded from. */
    public String getUrl() {
        return appUrl;
    }

    public String getDownloadUrl() {
        return appUrl;
    }

    /** Where the download puts the app's file: LiveStore/app/ on external storage. */
    public String getDestPath() {
        return Environment.getExternalStorageDirectory() + "/LiveStore/app/" + id + ".apk";
    }

    public String getLocalPath() {
        return getDestPath();
    }

    public long getSize() {
        return size;
    }

    public float getRate() {
        return rate;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public int getType() {
        return type;
    }

    public int getIntSrcType() {
        return sourceType;
    }

    public int getClickType() {
        return clickType;
    }

    public int getDownType() {
        return downType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getCategory1() {
        return category1;
    }

    public String getCategory2() {
        return category2;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return "AppInfo[id=" + id + ", name=" + name + ", package=" + packageName + "]";
    }
}
