/*
 * Turns an offset into a MoveToAction end point each time it starts.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.nodes.Node;

/** Moves its node by an offset over the duration. */
public class MoveByAction extends MoveToAction {
    private final float dx, dy;

    protected MoveByAction(float duration, float dx, float dy) {
        super(duration, 0, 0);
        this.dx = dx;
        this.dy = dy;
    }

    public static MoveByAction create(float duration, float dx, float dy) {
        return new MoveByAction(duration, dx, dy);
    }

    @Override
    public void startWithTarget(Node target) {
        // The end is the position at start plus the offset: from (10, 5) with dx 20 and dy 0 it
        // ends at (30, 5).
        endX = target.getX() + dx;
        endY = target.getY() + dy;
        super.startWithTarget(target);
    }
}
