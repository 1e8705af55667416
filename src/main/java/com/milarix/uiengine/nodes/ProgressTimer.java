package com.milarix.uiengine.nodes;

import com.badlogic.gdx.math.Matrix4;
import com.milarix.uiengine.graphics.SpriteBatch;
import com.milarix.uiengine.math.MatrixManager;

/**
 * Shows the given share (0 to 100) of a sprite's image as a bar filled from the left. The node has
 * the sprite's size and is anchored at its centre.
 */
public class ProgressTimer extends UINode {
    protected final Sprite sprite;
    protected float percentage;
    protected final float[] quads = new float[8 * 24];

    public ProgressTimer(Sprite sprite) {
        this.sprite = sprite;
        setSize(sprite.getWidth(), sprite.getHeight());
        setAnchorPoint(0.5f, 0.5f);
    }

    public void setPercentage(float percentage) {
        this.percentage = Math.max(0, Math.min(100, percentage));
    }

    public float getPercentage() {
        return percentage;
    }

    @Override
    public void onRender(SpriteBatch batch) {
        float p = percentage / 100;
        if (sprite.texture == null || p <= 0) {
            return;
        }
        float w = getWidth() * p, h = getHeight();
        float u2 = sprite.minU + (sprite.maxU - sprite.minU) * p;
        int n = vertex(0, 0, 0, sprite.minU, sprite.maxV);
        n = vertex(n, w, 0, u2, sprite.maxV);
        n = vertex(n, w, h, u2, sprite.minV);
        n = vertex(n, 0, h, sprite.minU, sprite.minV);
        draw(batch, n);
    }

    /** Puts one vertex at x, y of the node with the image's u, v; returns the next offset. */
    protected int vertex(int n, float x, float y, float u, float v) {
        quads[n] = x;
        quads[n + 1] = y;
        quads[n + 2] = mVertexZ;
        quads[n + 3] = mDisplayedColor.toFloatBits();
        quads[n + 4] = u;
        quads[n + 5] = v;
        return n + 6;
    }

    protected void draw(SpriteBatch batch, int floats) {
        Matrix4.mulVec(MatrixManager.getMatrix(MatrixManager.MODELVIEW).getValues(), quads, 0, floats / 6, 6);
        batch.draw(sprite.texture, quads, 0, floats);
    }
}
