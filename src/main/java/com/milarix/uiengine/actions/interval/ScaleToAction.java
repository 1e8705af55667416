/*
 * Scales both axes of its node linearly to one shared end scale, from the scales read at start.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.nodes.Node;

/** Scales its node from its scale to the given one over the duration. */
public class ScaleToAction extends Action {
    private final float end;
    private float startX, startY;

    protected ScaleToAction(float duration, float scale) {
        super(duration);
        end = scale;
    }

    public static ScaleToAction create(float duration, float scale) {
        return new ScaleToAction(duration, scale);
    }

    @Override
    public void startWithTarget(Node target) {
        startX = target.getScaleX();
        startY = target.getScaleY();
        super.startWithTarget(target);
    }

    @Override
    public void update(float t) {
        // Each axis moves on its own: going from 1 and 2 to 3, t 0.5 gives 2 and 2.5.
        target.setScale(startX + (end - startX) * t, startY + (end - startY) * t);
    }
}
