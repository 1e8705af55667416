package com.milarix.uiengine.graphics;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

/**
 * Texture data that keeps its pixmap, so the texture can be uploaded again after the GL context is
 * lost. Whoever made the pixmap disposes it with the texture.
 */
public class ManagedPixmapTextureData extends PixmapTextureData {
    private final Pixmap pixmap;

    public ManagedPixmapTextureData(Pixmap pixmap) {
        super(pixmap, null, false, false, true);
        this.pixmap = pixmap;
    }

    public Pixmap getPixmap() {
        return pixmap;
    }
}
