package com.milarix.uiengine.nodes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

/** A layer of one colour over the whole stage, placed by its lower-left corner. */
public class ColorLayer extends ColorNode {
    public ColorLayer(Color color) {
        super(color, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        setAnchorPoint(0, 0);
    }
}
