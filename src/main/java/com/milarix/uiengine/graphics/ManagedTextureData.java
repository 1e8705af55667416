package com.milarix.uiengine.graphics;

import com.badlogic.gdx.graphics.Pixmap;

/** ManagedPixmapTextureData under the name some callers use. */
public class ManagedTextureData extends ManagedPixmapTextureData {
    public ManagedTextureData(Pixmap pixmap) {
        super(pixmap);
    }
}
