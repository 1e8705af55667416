/*
 * Holds the resource of a daily under one of five references. Each setter only sets its own field
 * and nothing ties type to which reference is filled, so callers read type to decide which getter
 * to use.
 */
package com.melrelix.live.store.module;

/**
 * A daily recommendation of the store: one resource of the type it names (0 app, 1 wallpaper,
 * 2 theme, 3 web page, 4 locker) under the daily's own id.
 */
public class Folder {
    /**
     * The daily's own id, separate from the id of the resource it carries.
     */
    private String id;
    /**
     * Set independently of the references.
     */
    private int type;
    private AppInfo app;
    private WallpaperItem wallpaper;
    private ThemeItem theme;
    private WebItem web;
    private LockerItem locker;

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

    public AppInfo getApp() {
        return app;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public WallpaperItem getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(WallpaperItem wallpaper) {
        this.wallpaper = wallpaper;
    }

    public ThemeItem getTheme() {
        return theme;
    }

    public void setTheme(ThemeItem theme) {
        this.theme = theme;
    }

    public WebItem getWeb() {
        return web;
    }

    public void setWeb(WebItem web) {
        this.web = web;
    }

    public LockerItem getLocker() {
        return locker;
    }

    public void setLocker(LockerItem locker) {
        this.locker = locker;
    }
}
