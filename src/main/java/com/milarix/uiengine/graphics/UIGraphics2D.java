package com.milarix.uiengine.graphics;

import java.nio.ByteBuffer;

import android.graphics.Bitmap;

import com.badlogic.gdx.graphics.Pixmap;

/** Android bitmaps to engine pixmaps. */
public class UIGraphics2D {
    /** An RGBA8888 pixmap with the bitmap's pixels; the bitmap is recycled if asked. */
    public static Pixmap bitmapToPixmap(Bitmap bitmap, boolean recycle) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        ByteBuffer pixels = pixmap.getPixels();
        for (int c : argb) {
            pixels.put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c).put((byte) (c >>> 24));
        }
        pixels.flip();
        if (recycle) {
            bitmap.recycle();
        }
        return pixmap;
    }

    public static Pixmap toPixmap(Bitmap bitmap, boolean recycle) {
        return bitmapToPixmap(bitmap, recycle);
    }

    public static Pixmap createPixmap(Bitmap bitmap) {
        return bitmapToPixmap(bitmap, false);
    }

    public static Pixmap fromBitmap(Bitmap bitmap) {
        return bitmapToPixmap(bitmap, false);
    }
}
