package com.milarix.uiengine.nodes;

import com.milarix.uiengine.graphics.SpriteBatch;

/**
 * Shows the given share of a sprite's image as a pie, swept clockwise from twelve o'clock about the
 * centre.
 */
public class ProgressRadial extends ProgressTimer {
    public ProgressRadial(Sprite sprite) {
        super(sprite);
    }

    public void setPercent(int percent) {
        setPercentage(percent);
    }

    public float getPercent() {
        return getPercentage();
    }

    @Override
    public void onRender(SpriteBatch batch) {
        if (sprite.texture == null || percentage <= 0) {
            return;
        }
        // one triangle (a quad with its last corner doubled) for each eighth of the sweep
        int n = 0;
        double end = percentage / 100 * 2 * Math.PI;
        for (int i = 0; i < 8 && i * Math.PI / 4 < end; i++) {
            double a0 = i * Math.PI / 4, a1 = Math.min(end, (i + 1) * Math.PI / 4);
            n = corner(n, 0.5, 0.5);
            n = edge(n, a0);
            n = edge(n, a1);
            n = edge(n, a1);
        }
        draw(batch, n);
    }

    /** A vertex where the ray from the centre at the angle (clockwise from up) meets the box. */
    private int edge(int n, double angle) {
        double x = Math.sin(angle), y = Math.cos(angle), m = Math.max(Math.abs(x), Math.abs(y));
        return corner(n, 0.5 + x * 0.5 / m, 0.5 + y * 0.5 / m);
    }

    /** A vertex at fx, fy of the node's box (0 to 1, y up). */
    private int corner(int n, double fx, double fy) {
        float u = sprite.minU + (sprite.maxU - sprite.minU) * (float) fx;
        float v = sprite.maxV + (sprite.minV - sprite.maxV) * (float) fy;
        return vertex(n, getWidth() * (float) fx, getHeight() * (float) fy, u, v);
    }
}
