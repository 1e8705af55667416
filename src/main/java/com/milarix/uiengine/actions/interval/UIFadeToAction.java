/*
 * Fades its node linearly to a fixed opacity, from the opacity read at start.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.nodes.Node;

/** Fades its node from its opacity to the given one over the duration. */
public class UIFadeToAction extends Action {
    private final float end;
    private float start;

    protected UIFadeToAction(float duration, float opacity) {
        super(duration);
        end = opacity;
    }

    public static UIFadeToAction obtain(float duration, float opacity) {
        return new UIFadeToAction(duration, opacity);
    }

    @Override
    public void startWithTarget(Node target) {
        start = target.getOpacity();
        super.startWithTarget(target);
    }

    @Override
    public void update(float t) {
        // Going from 1 to 0.2, t 0.5 sets the opacity to 1 + (0.2 - 1) * 0.5 = 0.6.
        target.setOpacity(start + (end - start) * t);
    }
}
