package com.milarix.uiengine.nodes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

/** A rectangle filled with one colour: a sprite of a white pixel, tinted. */
public class ColorNode extends Sprite {
    private static Texture white;

    public ColorNode(Color color, float width, float height) {
        super(whiteTexture());
        setSize(width, height);
        setColor(color);
    }

    private static Texture whiteTexture() {
        if (white == null) {
            Pixmap pixel = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixel.setColor(Color.WHITE);
            pixel.fill();
            white = new Texture(pixel);
            pixel.dispose();
        }
        return white;
    }
}
