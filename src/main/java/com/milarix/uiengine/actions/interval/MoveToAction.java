/*
 * Moves a node linearly to a fixed point, starting from wherever the node is when the action
 * starts.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.nodes.Node;

/** Moves its node in a straight line from where it is to a point over the duration. */
public class MoveToAction extends Action {
    protected float startX, startY, endX, endY;

    protected MoveToAction(float duration, float x, float y) {
        super(duration);
        endX = x;
        endY = y;
    }

    public static MoveToAction create(float duration, float x, float y) {
        return new MoveToAction(duration, x, y);
    }

    /**
     * Same as create, under another name.
     */
    public static MoveToAction moveTo(float duration, float x, float y) {
        return create(duration, x, y);
    }

    @Override
    public void startWithTarget(Node target) {
        // The start is read again on each start, so a rerun begins where the node is.
        startX = target.getX();
        startY = target.getY();
        super.startWithTarget(target);
    }

    @Override
    public void update(float t) {
        // Going from x 0 to 100, t 0.4 puts the node at x 40.
        target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
    }
}
