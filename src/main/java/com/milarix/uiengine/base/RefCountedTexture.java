package com.milarix.uiengine.base;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/**
 * A texture shared by several nodes: each holder retains it, and the GL texture is disposed when
 * the last one releases it. A new texture has no holders yet.
 */
public class RefCountedTexture extends Texture {
    private int refCount;

    public RefCountedTexture(FileHandle file) {
        super(file);
    }

    public RefCountedTexture(TextureData data) {
        super(data);
    }

    public void retain() {
        refCount++;
    }

    public void release() {
        if (--refCount == 0) {
            dispose();
        }
    }
}
