/*
 * Adds an angle to its node's rotation linearly, measured from the rotation read at start.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.nodes.Node;

/** Turns its node by an angle (degrees, counter-clockwise) over the duration. */
public class RotateAction extends Action {
    private final float angle;
    private float start;

    protected RotateAction(float duration, float angle) {
        super(duration);
        this.angle = angle;
    }

    public static RotateAction create(float duration, float angle) {
        return new RotateAction(duration, angle);
    }

    @Override
    public void startWithTarget(Node target) {
        start = target.getRotation();
        super.startWithTarget(target);
    }

    @Override
    public void update(float t) {
        // Starting at 30 with angle 90, t 0.5 sets 75; a rerun adds the angle again from wherever
        // the node is.
        target.setRotation(start + angle * t);
    }
}
