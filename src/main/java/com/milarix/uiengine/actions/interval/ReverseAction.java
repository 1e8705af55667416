/*
 * Plays an inner action backwards by starting it on the same target and feeding it the fraction
 * mirrored about one half.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.nodes.Node;

/** Runs an action backwards in time, from its end state to its start. */
public class ReverseAction extends Action {
    private final UIAction inner;

    protected ReverseAction(UIAction inner) {
        super(inner.getDuration());
        this.inner = inner;
    }

    public static ReverseAction create(UIAction inner) {
        return new ReverseAction(inner);
    }

    @Override
    public void startWithTarget(Node target) {
        super.startWithTarget(target);
        inner.startWithTarget(target);
    }

    @Override
    public void update(float t) {
        // At t 0.25 the inner action is set to 0.75, so t 0 shows its end state.
        inner.update(1 - t);
    }
}
