package com.milarix.uiengine.graphics;

import com.badlogic.gdx.graphics.Pixmap;

/** ManagedPixmapTextureData under the name some callers use. */
public class TextureData extends ManagedPixmapTextureData {
    public TextureData(Pixmap pixmap) {
        super(pixmap);
    }
}
