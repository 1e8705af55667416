package com.milarix.uiengine.nodes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** NinePatchSprite under the name some callers use. */
public class UINineSprite extends NinePatchSprite {
    public UINineSprite(TextureRegion region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }
}
