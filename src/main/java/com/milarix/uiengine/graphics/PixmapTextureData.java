package com.milarix.uiengine.graphics;

import com.badlogic.gdx.graphics.Pixmap;

/** ManagedPixmapTextureData under the name some callers use. */
public class PixmapTextureData extends ManagedPixmapTextureData {
    public PixmapTextureData(Pixmap pixmap) {
        super(pixmap);
    }
}
