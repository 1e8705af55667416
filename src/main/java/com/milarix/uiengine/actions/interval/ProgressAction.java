/*
 * Moves a ProgressTimer's percentage linearly from its value at start to a fixed end.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.ProgressTimer;

/** Fills or empties a progress node from its share to the given one (0 to 100). */
public class ProgressAction extends Action {
    private final float end;
    private float start;

    protected ProgressAction(float duration, float percentage) {
        super(duration);
        end = percentage;
    }

    public static ProgressAction create(float duration, float percentage) {
        return new ProgressAction(duration, percentage);
    }

    @Override
    public void startWithTarget(Node target) {
        // The target must be a ProgressTimer, or this cast throws when the action starts.
        start = ((ProgressTimer) target).getPercentage();
        super.startWithTarget(target);
    }

    /**
     * Going from 20 to 80, t 0.5 sets the percentage to 50.
     */
    @Override
    public void update(float t) {
        ((ProgressTimer) target).setPercentage(start + (end - start) * t);
    }
}
