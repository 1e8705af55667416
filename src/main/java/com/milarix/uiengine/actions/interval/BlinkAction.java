/*
 * Toggles a node's visibility in equal slices of the duration and puts back the visibility the
 * node had at start.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.nodes.Node;

/** Hides and shows its node the given number of times over the duration, then restores it. */
public class BlinkAction extends Action {
    private final int times;
    private boolean originalVisible;

    protected BlinkAction(float duration, int times) {
        super(duration);
        this.times = times;
    }

    public static BlinkAction obtain(float duration, int times) {
        return new BlinkAction(duration, times);
    }

    @Override
    public void startWithTarget(Node target) {
        originalVisible = target.isVisible();
        super.startWithTarget(target);
    }

    @Override
    public void update(float t) {
        float slice = 1.0f / times;
        // Each slice is hidden in its first half. With 2 times the slice is 0.5, so t 0.1 hides
        // the node and t 0.3 shows it; at t 1 the start visibility returns.
        target.setVisible(t >= 1 ? originalVisible : (t % slice) > slice / 2);
    }

    @Override
    public void stop() {
        target.setVisible(originalVisible);
        super.stop();
    }
}
