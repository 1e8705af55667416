package com.milarix.uiengine.graphics.filter;

import java.nio.ByteBuffer;

import com.badlogic.gdx.graphics.Pixmap;

/** Blurs an RGBA8888 pixmap in place: a box blur of the given radius, across and then down. */
public class UIBlurColorFilter {
    private final int radius;

    public UIBlurColorFilter(int radius) {
        this.radius = radius;
    }

    public void apply(Pixmap pixmap) {
        int w = pixmap.getWidth(), h = pixmap.getHeight();
        ByteBuffer pixels = pixmap.getPixels();
        int[] rgba = new int[w * h * 4];
        for (int i = 0; i < rgba.length; i++) {
            rgba[i] = pixels.get(i) & 0xff;
        }
        int[] tmp = new int[rgba.length];
        blur(rgba, tmp, w, h, 4, w * 4);
        blur(tmp, rgba, h, w, w * 4, 4);
        for (int i = 0; i < rgba.length; i++) {
            pixels.put(i, (byte) rgba[i]);
        }
    }

    /**
     * Averages each run of `length` pixels, `step` bytes apart, over the window of radius around each
     * pixel (clamped at the ends); there are `lines` runs, `lineStep` bytes apart.
     */
    private void blur(int[] src, int[] dst, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int c = 0; c < 4; c++) {
                int sum = 0, count = 0;
                for (int i = 0; i <= Math.min(radius, length - 1); i++) {
                    sum += src[base + i * step + c];
                    count++;
                }
                for (int i = 0; i < length; i++) {
                    dst[base + i * step + c] = sum / count;
                    int out = i - radius, in = i + radius + 1;
                    if (out >= 0) {
                        sum -= src[base + out * step + c];
                        count--;
                    }
                    if (in < length) {
                        sum += src[base + in * step + c];
                        count++;
                    }
                }
            }
        }
    }
}
