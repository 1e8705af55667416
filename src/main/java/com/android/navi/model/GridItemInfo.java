/*
 * Adds an icon bitmap and its source URL to the base item. Setting the URL passes it to
 * ImageLoader.load, and so does preloadIcon when the URL is non-empty; nothing here ties the icon
 * field to that URL.
 */
package com.android.navi.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.navi.imagecache.ImageLoader;

/**
 * @description: 具象的item（像桌面上的一个个图标）
 */
public class GridItemInfo extends ItemInfo {

    Bitmap icon;
    String iconUrl;

    public GridItemInfo() {
    }

    public final Bitmap getIcon() {
        return icon;
    }

    public final void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        // Runs on every set, even for a null or empty URL, while preloadIcon skips those.
        ImageLoader.load(iconUrl);
    }

    public final void preloadIcon() {
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.load(iconUrl);
        }
    }

    @Override
    public String toString() {
        return "id=" + id + ",name=" + name + ",nameColor=" + nameColor + ",url=" + url + ",type=" + type
                + ",iconUrl=" + iconUrl;
    }
}
