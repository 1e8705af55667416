package com.milarix.uiengine.graphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/** A texture made from texture data the engine builds, such as a widget's pixels. */
public class UITexture extends Texture {
    public UITexture(TextureData data) {
        super(data);
    }
}
