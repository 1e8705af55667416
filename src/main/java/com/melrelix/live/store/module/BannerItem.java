/*
 * A banner points at an app, a theme, a wallpaper or a topic list of themes. getIconUrl and
 * getAppUrl check the app, then the theme, then the wallpaper, and use the first one set; only
 * when none is set do they fall back to the iconUrl and appUrl fields, which is how a banner read
 * back from the cache keeps its saved addresses. getPreviewUrls comes only from a theme.
 */
package com.melrelix.live.store.module;

import java.util.List;

/**
 * A banner of a store plate: its picture, and the app, theme, wallpaper or topic (a list of
 * themes) that it leads to. The icon, app and preview addresses are those of what it leads to
 * (a banner read back from the cache keeps its saved icon and app addresses); the paths are where
 * they are kept on the sd card.
 */
public class BannerItem {
    private String id;
    private int type;
    private int clickNum;
    private String picture;
    private long lastPublishTime;
    private AppInfo app;
    private ThemeItem theme;
    private WallpaperItem wallpaper;
    /**
     * Not consulted by any address getter, so a topic-only banner falls back to the stored iconUrl
     * and appUrl.
     */
    private List<ThemeItem> topic;
    private String iconPath;
    private String imagePath;
    private String appPath;
    private List<String> previewPaths;
    private int status;
    private int plate;
    /**
     * Returned only when no app, theme or wallpaper is set; setIconUrl has no visible effect
     * otherwise.
     */
    private String iconUrl;
    private String appUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getLastPublishTime() {
        return lastPublishTime;
    }

    public void setLastPublishTime(long lastPublishTime) {
        this.lastPublishTime = lastPublishTime;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public void setTheme(ThemeItem theme) {
        this.theme = theme;
    }

    public void setWallpaper(WallpaperItem wallpaper) {
        this.wallpaper = wallpaper;
    }

    public void setTopic(List<ThemeItem> topic) {
        this.topic = topic;
    }

    /**
     * For a banner holding both an app and a theme, the app's icon wins; with neither app, theme
     * nor wallpaper set, the stored iconUrl is returned.
     */
    public String getIconUrl() {
        if (app != null) {
            return app.iconUrl;
        } else if (theme != null) {
            return theme.iconUrl;
        } else if (wallpaper != null) {
            return wallpaper.iconUrl;
        }
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * The banner's own picture, not the picture of what it leads to.
     */
    public String getImageUrl() {
        return picture;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Same precedence as getIconUrl: app appUrl, else theme url, else wallpaper url, else the
     * stored appUrl.
     */
    public String getAppUrl() {
        if (app != null) {
            return app.appUrl;
        } else if (theme != null) {
            return theme.url;
        } else if (wallpaper != null) {
            return wallpaper.url;
        }
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    /**
     * Null for app, wallpaper and topic banners.
     */
    public List<String> getPreviewUrls() {
        return theme != null ? theme.previewUrls : null;
    }

    public void setPreviewPaths(List<String> previewPaths) {
        this.previewPaths = previewPaths;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPlate(int plate) {
        this.plate = plate;
    }

    @Override
    public String toString() {
        return "BannerItem[id=" + id + ", type=" + type + ", plate=" + plate + ", status=" + status + "]";
    }
}
