package com.milarix.uiengine.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.TextureData;
import com.milarix.uiengine.base.RefCountedTexture;

/** A shared texture loaded from a file or from texture data. */
public class FileTexture extends RefCountedTexture {
    public FileTexture(FileHandle file) {
        super(file);
    }

    public FileTexture(TextureData data) {
        super(data);
    }
}
