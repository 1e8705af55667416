package com.milarix.uiengine.nodes;

import com.badlogic.gdx.graphics.Pixmap;
import com.milarix.uiengine.graphics.filter.UIBlurColorFilter;

/** A blurred picture of a node: drawn off-screen, then blurred with a radius of 8 pixels. */
public class BlurFilter {
    private static final int RADIUS = 8;
    private final Node node;

    public BlurFilter(Node node) {
        this.node = node;
    }

    public Pixmap createPixmap(boolean flipY) {
        RenderTexture renderTexture = new RenderTexture(node);
        Pixmap pixmap = renderTexture.toPixmap(flipY);
        renderTexture.dispose();
        new UIBlurColorFilter(RADIUS).apply(pixmap);
        return pixmap;
    }
}
