package com.milarix.uiengine.widgets.textfactory;

import android.text.TextUtils;

import com.badlogic.gdx.graphics.Texture;

/** Draws text on one line, cut with an ellipsis where it is wider than the given width. */
public class TextEllipsisFactory extends DefaultTextFactory {
    @Override
    public Texture createTexture(String string, String fontName, float fontSize, int flag, int width, int height) {
        if (width > 0) {
            string = TextUtils.ellipsize(string.replace('\n', ' '), new android.text.TextPaint(createPaint(fontName, fontSize)),
                    width, TextUtils.TruncateAt.END).toString();
        }
        return super.createTexture(string, fontName, fontSize, flag, width, height);
    }
}
