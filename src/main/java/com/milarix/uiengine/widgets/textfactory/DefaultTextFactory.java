/*
 * Renders strings to textures: createTexture and createStyledTexture go through drawText, which
 * sets up a Paint, splits the text into lines, sizes a bitmap from the lines or the given size,
 * and draws each line aligned. The bitmap then becomes a pixmap and a reference-counted texture.
 * createTextData returns the bitmap itself, drawn with a fixed soft shadow.
 */
package com.milarix.uiengine.widgets.textfactory;

import java.util.ArrayList;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.milarix.uiengine.base.RefCountedTexture;
import com.milarix.uiengine.graphics.UIGraphics2D;

/**
 * Draws text with Android's Canvas into a bitmap and makes it a texture. The alignment flag holds the
 * horizontal alignment in its low four bits and the vertical one in the next four: 1 is left or top,
 * 2 right or bottom, 3 centre. A size of 0 means the text's own size on that axis; a width wraps
 * longer lines.
 */
public class DefaultTextFactory implements TextFactory {
    /**
     * Example: vertical 3 (centre) and horizontal 1 (left) give 0x31, that is 49; drawText unpacks
     * it with & 0xf and >> 4.
     */
    public static int getAlignmentFlag(int horizontalAlignment, int verticalAlignment) {
        return (verticalAlignment << 4) | horizontalAlignment;
    }

    /**
     * Each paint starts anti-aliased and white in the normal style of the named family; drawText
     * then sets the real colour.
     */
    protected Paint createPaint(String fontName, float fontSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
        paint.setTextSize(fontSize);
        paint.setColor(0xffffffff);
        return paint;
    }

    @Override
    public Texture createTexture(String string, String fontName, float fontSize, int flag, int width, int height) {
        // White text with no shadow and no outline.
        return createStyledTexture(string, fontName, fontSize, 1, 1, 1, flag, width, height, false, 0, 0, 0, 0,
                false, 0, 0, 0, 0);
    }

    public Texture createStyledTexture(String text, String fontName, float fontSize, float r, float g, float b,
            int flag, int width, int height, boolean shadow, float shadowX, float shadowY, float shadowBlur,
            float shadowOpacity, boolean outline, float outlineR, float outlineG, float outlineB, float outlineWidth) {
        Bitmap bitmap = drawText(text, fontName, fontSize, r, g, b, flag, width, height, shadow, shadowX, shadowY,
                shadowBlur, shadowOpacity, outline, outlineR, outlineG, outlineB, outlineWidth);
        Pixmap pixmap = UIGraphics2D.bitmapToPixmap(bitmap, true);
        // shared: the label holding it releases it when it takes the next one
        return new RefCountedTexture(new PixmapTextureData(pixmap, null, false, true));
    }

    /** The text drawn white into a bitmap, as an icon's label is drawn under the icon. */
    public Bitmap createTextData(String text, String fontName, float fontSize, int flag, int width, int height) {
        // The fixed shadow is black at 0.6 opacity, offset 1 pixel on y with a blur of 2.
        return drawText(text, fontName, fontSize, 1, 1, 1, flag, width, height, true, 0, 1, 2, 0.6f, false, 0, 0, 0, 0);
    }

    private Bitmap drawText(String text, String fontName, float fontSize, float r, float g, float b,
            int flag, int width, int height, boolean shadow, float shadowX, float shadowY, float shadowBlur,
            float shadowOpacity, boolean outline, float outlineR, float outlineG, float outlineB, float outlineWidth) {
        Paint paint = createPaint(fontName, fontSize);
        paint.setColor(argb(1, r, g, b));
        // Lines are split before measuring, so the widest wrapped line sets the text's width.
        ArrayList<String> lines = split(text, paint, width);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is a line's full height; ascent -20 and
        // descent 5 give 25.
        float lineHeight = fm.descent - fm.ascent;
        float textWidth = 0;
        for (String line : lines) {
            textWidth = Math.max(textWidth, paint.measureText(line));
        }
        // A size of 0 takes the text's own; the floor of 1 pixel covers empty text, since
        // Bitmap.createBitmap rejects a zero size.
        int bitmapWidth = Math.max(1, width > 0 ? width : (int) Math.ceil(textWidth));
        int bitmapHeight = Math.max(1, height > 0 ? height : (int) Math.ceil(lineHeight * lines.size()));
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (shadow) {
            // The blur is kept above zero because Android removes the shadow layer when its radius
            // is 0.
            paint.setShadowLayer(Math.max(shadowBlur, 0.01f), shadowX, shadowY, argb(shadowOpacity, 0, 0, 0));
        }
        Paint stroke = null;
        if (outline) {
            // The stroke copies the fill's typeface and size but drops the shadow; it is drawn
            // first so the fill covers its inner half.
            stroke = new Paint(paint);
            stroke.clearShadowLayer();
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(outlineWidth);
            stroke.setColor(argb(1, outlineR, outlineG, outlineB));
        }
        // Any value other than 2 or 3, such as 0 or 1, falls back to top or left.
        int h = flag & 0xf, v = (flag >> 4) & 0xf;
        // Example: bitmapHeight 100 and two lines of 25 give top 50 for bottom and 25 for centre.
        float top = v == 2 ? bitmapHeight - lineHeight * lines.size()
                : v == 3 ? (bitmapHeight - lineHeight * lines.size()) / 2 : 0;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            float free = bitmapWidth - paint.measureText(line);
            float x = h == 2 ? free : h == 3 ? free / 2 : 0;
            float y = top + i * lineHeight - fm.ascent;
            if (stroke != null) {
                canvas.drawText(line, x, y, stroke);
            }
            canvas.drawText(line, x, y, paint);
        }
        return bitmap;
    }

    /** The text's lines, with those wider than width broken before the character that overflows. */
    private static ArrayList<String> split(String text, Paint paint, int width) {
        ArrayList<String> lines = new ArrayList<String>();
        // The limit -1 keeps trailing empty strings, so "a\n" gives two lines and a blank line
        // still takes height.
        for (String line : text.split("\n", -1)) {
            // A single character is never broken, so a glyph wider than width still ends the loop.
            while (width > 0 && line.length() > 1 && paint.measureText(line) > width) {
                int n = paint.breakText(line, true, width, null);
                // breakText returns 0 when even the first character is too wide; taking at least
                // one keeps the loop moving.
                n = Math.max(1, n);
                lines.add(line.substring(0, n));
                line = line.substring(n);
            }
            lines.add(line);
        }
        return lines;
    }

    private static int argb(float a, float r, float g, float b) {
        // Channels run from 0 to 1 and are scaled to 0..255 and truncated: 1 gives 255, 0.5 gives
        // 127.
        return ((int) (a * 255) << 24) | ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
    }
}
