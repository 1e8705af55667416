/*
 * Wraps a store app record as a launcher shortcut so game entries can be shown and dragged like
 * other folder items. The AppInfo constructor copies the record's fields and builds a component
 * from its package name. getIcon falls back to a default icon when no bitmap has been set. equals
 * and hashCode both use only the package name, so collections treat two entries with the same
 * package as one. With the no-argument constructor every field stays unset, and getPackageName
 * returns null until setPackageName is called.
 */
package com.milarix.launcherframework.views.folder.game;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.launcher.sdk10.IconCache;
import com.android.launcher.sdk10.ShortcutInfo;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.melrelix.live.store.module.AppInfo;

public class GameAppInfo extends ShortcutInfo {

    /**
     * The record given to the AppInfo constructor, or null after the no-argument constructor;
     * GameFolder hands it to LauncherSdkWrapper.addAppToFolder when the item is clicked.
     */
    private AppInfo storeApp;

    // 游戏的图标链接地址
    private String iconUrl;

    private long localTime;
    private int sourceType;
    private String packageName;

    // 游戏下载链接
    private String appUrl;

    // 游戏的一级类别
    private String category1;
    // 游戏的二级类别
    private String category2;
    // 游戏的介绍
    private String description;
    /**
     * Copied from the record's getRate().
     */
    private float floatRate;
    // 版本
    private String version;
    private String resId;

    public void setFloatRate(float mFloatRate) {
        this.floatRate = mFloatRate;
    }

    public void setSourceType(int mIntSourceType) {
        this.sourceType = mIntSourceType;
    }

    public void setLocalTime(long mLongLocalTime) {
        this.localTime = mLongLocalTime;
    }

    public void setIconUrl(String mStrIconUrl) {
        this.iconUrl = mStrIconUrl;
    }

    public void setCategory1(String mStrCategory1) {
        this.category1 = mStrCategory1;
    }

    public void setCategory2(String mStrCategory2) {
        this.category2 = mStrCategory2;
    }

    public void setDescription(String mStrDescription) {
        this.description = mStrDescription;
    }

    public void setVersion(String mStrVersion) {
        this.version = mStrVersion;
    }

    public void setAppUrl(String mStrAppUrl) {
        this.appUrl = mStrAppUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String mPackageName) {
        this.packageName = mPackageName;
    }

    public void setResId(String mResId) {
        this.resId = mResId;
    }

    // item type of game entries
    {
        // An instance initializer runs before the body of either constructor, so every GameAppInfo
        // carries this item type whichever constructor built it.
        this.itemType = -1001;
    }

    public GameAppInfo() {
    }

    public GameAppInfo(AppInfo advertisement) {
        super();
        this.storeApp = advertisement;
        this.title = advertisement.getName();
        // The component's package is the store app's package; GameFolder reads it back through
        // getComponent().getPackageName() to check for duplicates.
        ComponentName cn = new ComponentName(advertisement.getPackageName(), "lqlq.lq");
        setComponent(cn);
        this.iconUrl = advertisement.getIconUrl();
        this.localTime = advertisement.getLocalTime();
        this.sourceType = advertisement.getSourceType();
        this.packageName = advertisement.getPackageName();
        this.appUrl = advertisement.getAppUrl();
        this.category1 = advertisement.getCategory1();
        this.category2 = advertisement.getCategory2();
        this.description = advertisement.getDescription();
        this.floatRate = advertisement.getRate();
        this.version = advertisement.getVersion();
        this.resId = advertisement.getResId();
    }

    @Override
    public Bitmap getIcon(IconCache iconCache) {
        Bitmap bmp;

        // A set bitmap is wrapped in a BitmapDrawable with the current resources and passed to
        // createIconFromDrawable, and the result of that call is what gets returned.
        if (this.icon != null) {
            Context context = UIAndroidHelper.getContext();
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), icon);
            bmp = BitmapUtils.createIconFromDrawable(true, drawable, context);
        } else {
            // With no bitmap the icon is marked valid and a default is used: the cache's default
            // when a cache is given, otherwise one loaded and built here.
            this.iconValid = true;
            if (iconCache != null) {
                bmp = iconCache.getDefaultIcon();
            } else {
                Context context = UIAndroidHelper.getContext();
                Bitmap defaultBmp = BitmapUtils.loadDefaultIcon(context);
                bmp = BitmapUtils.createIconBitmap(defaultBmp, context);
                // The loaded default is recycled once createIconBitmap has returned; only bmp
                // leaves the method.
                defaultBmp.recycle();
            }
        }
        return bmp;
    }

    public AppInfo getStoreApp() {
        return storeApp;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GameAppInfo) {
            GameAppInfo other = (GameAppInfo) o;
            // Equality needs a non-null package on the other entry. Two entries that both have a
            // null package are never equal, even when an entry is compared with itself. For
            // example, this.packageName null and other "a" gives "a".equals(null), which is false.
            if (other.getPackageName() != null && other.getPackageName().equals(this.packageName)) return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: entries with the same package hash alike, and a null package
        // hashes to 0.
        return packageName == null ? 0 : packageName.hashCode();
    }

}
