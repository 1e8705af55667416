package com.milarix.uiengine.widgets.textfactory;

import com.badlogic.gdx.graphics.Texture;

/**
 * Implementations turn a label's text into the texture it displays. TextLabel calls this on every
 * rebuild unless the factory is the shared default one.
 */
public interface TextFactory {
    /**
     * Renders the given string into a new texture.
     */
    public Texture createTexture(String string, String fontName, float fontSize, int flag,
            int width, int height);

    /** The alignment flag; see DefaultTextFactory.getAlignmentFlag. */
    static int getAlignment(int horizontalAlignment, int verticalAlignment) {
        return DefaultTextFactory.getAlignmentFlag(horizontalAlignment, verticalAlignment);
    }
}
