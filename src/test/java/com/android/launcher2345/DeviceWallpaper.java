package com.android.launcher2345;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's wallpaper service: it keeps the still wallpaper that was set. Robolectric's own
 * shadow of WallpaperManager names a class that SDK 35 lacks, so this one takes its place
 * (robolectric.properties).
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaper {
    private static Bitmap wallpaper;

    @Implementation
    protected void setStream(InputStream data) {
        wallpaper = BitmapFactory.decodeStream(data);
    }

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
    }

    @Implementation
    protected Drawable getDrawable() {
        return wallpaper == null ? null : new BitmapDrawable(Resources.getSystem(), wallpaper);
    }

    /** A still wallpaper: no live one is set. */
    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }

    @Implementation
    protected void forgetLoadedWallpaper() {
    }

    @Resetter
    public static void reset() {
        wallpaper = null;
    }
}
