/*
 * Resizes bitmaps by wrapping them in a Drawable and drawing that into a new ARGB_8888 bitmap of
 * the requested size. Every call shares one static Canvas and one Rect, so drawableToBitmap locks
 * on the canvas for the whole render. The draw filter, set once at class load, clears dithering
 * and turns on bitmap filtering for scaled draws. scaleBitmap needs the context in
 * Nv2345Application to be set before it is called.
 */
package com.android.navi.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;

import com.android.navi.activity.Nv2345Application;

public final class BitmapUtils {
    private static final Canvas canvas = new Canvas();
    private static final Rect bounds = new Rect();

    static {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Context context = Nv2345Application.getContext();
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        // A bitmap that is already the target size comes back as the same instance, with no copy
        // made.
        if (oldWidth != width || oldHeight != height) {
            Resources resources = context.getResources();
            BitmapDrawable bd = new BitmapDrawable(resources, bitmap);
            bitmap = drawableToBitmap(bd, width, height);
        }
        return bitmap;
    }

    private static Bitmap drawableToBitmap(Drawable d, int width, int height) {
        Bitmap bitmap = null;
        synchronized (canvas) {
            Context context = Nv2345Application.getContext();
            if (d instanceof PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) d;
                painter.setIntrinsicWidth(width);
                painter.setIntrinsicHeight(height);
            } else if (d instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
                // A bitmap with no density gets the display's density, so the intrinsic size read
                // below follows the screen's metrics.
                if (bitmapDrawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int drawableWidth = d.getIntrinsicWidth();
            int drawableHeight = d.getIntrinsicHeight();
            final int textureWidth = width;
            final int textureHeight = height;
            // A drawable with no intrinsic size is stretched over the whole target. One larger
            // than the target in either direction is shrunk and keeps its aspect ratio: 50x80 into
            // 64x64 gives ratio 0.625 and width 40. One smaller in both directions is drawn at its
            // own size and is never enlarged.
            if (drawableWidth <= 0 || drawableHeight <= 0) {
            } else if (width < drawableWidth || height < drawableHeight) {
                float ratio = (float) drawableWidth / drawableHeight;
                if (drawableWidth > drawableHeight) {
                    height = (int) (width / ratio);
                } else if (drawableHeight > drawableWidth) {
                    width = (int) (height * ratio);
                }
            } else if (drawableWidth < width && drawableHeight < height) {
                width = drawableWidth;
                height = drawableHeight;
            }
            // The output is always the requested width x height with the content centred, so 96x48
            // in a 96x96 request sits at top 24.
            bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = BitmapUtils.canvas;
            canvas.setBitmap(bitmap);
            // For the 40x64 example, left is 12 and top is 0.
            int left = (textureWidth - width) / 2;
            int top = (textureHeight - height) / 2;

            // The drawable's bounds are saved and put back after drawing, so a caller holding the
            // drawable sees them unchanged.
            BitmapUtils.bounds.set(d.getBounds());
            d.setBounds(left, top, left + width, top + height);
            d.draw(canvas);
            d.setBounds(BitmapUtils.bounds);

            canvas.setBitmap(null);
        }

        return bitmap;
    }

}
