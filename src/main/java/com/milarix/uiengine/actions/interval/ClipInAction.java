package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;

/**
 * Reveals its node from one edge (LEFT, RIGHT, TOP or BOTTOM) by clipping it to a growing part of
 * its bounds; at the end the node is whole and unclipped.
 */
public class ClipInAction extends Action {
    public static final int LEFT = 0, RIGHT = 1, TOP = 2, BOTTOM = 3;

    protected final int edge;
    private final boolean reveal;

    protected ClipInAction(float duration, int edge, boolean reveal) {
        super(duration);
        this.edge = edge;
        this.reveal = reveal;
    }

    public static ClipInAction create(float duration, int edge) {
        return new ClipInAction(duration, edge, true);
    }

    /** Clips the node to the share shown of its bounds, along the edge. */
    private void clip(float shown) {
        float w = target.getWidth(), h = target.getHeight();
        target.setClippingToBounds(true);
        switch (edge) {
        case LEFT:
            target.setClippingRect(0, 0, w * shown, h);
            break;
        case RIGHT:
            target.setClippingRect(w * (1 - shown), 0, w * shown, h);
            break;
        case TOP:
            target.setClippingRect(0, h * (1 - shown), w, h * shown);
            break;
        default:
            target.setClippingRect(0, 0, w, h * shown);
        }
    }

    @Override
    public void update(float t) {
        clip(reveal ? t : 1 - t);
    }

    @Override
    public void stop() {
        if (reveal) {
            target.setClippingToBounds(false);
        }
        super.stop();
    }
}
