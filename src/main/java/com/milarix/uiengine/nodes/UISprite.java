/*
 * A Sprite for the UI that callers build empty, from a texture region or from a whole texture;
 * each constructor passes straight to Sprite.
 */
package com.milarix.uiengine.nodes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A sprite of the UI. */
public class UISprite extends Sprite {
    public UISprite() {
    }

    public UISprite(TextureRegion region) {
        super(region);
    }

    public UISprite(Texture texture) {
        super(texture);
    }
}
