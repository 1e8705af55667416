/*
 * Loops an inner action by driving its step directly and restarting it on the same target whenever
 * it is done. It never finishes by itself.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.nodes.Node;

/** Runs its inner action again each time it ends, until stopped. */
public class RepeatForeverAction extends Action {
    protected final UIAction inner;

    protected RepeatForeverAction(UIAction inner) {
        super(Float.MAX_VALUE);
        this.inner = inner;
    }

    public static RepeatForeverAction obtain(UIAction inner) {
        return new RepeatForeverAction(inner);
    }

    @Override
    public void startWithTarget(Node target) {
        super.startWithTarget(target);
        inner.startWithTarget(target);
    }

    @Override
    public void step(float dt) {
        inner.step(dt);
        // Each lap ends with inner.stop, so the inner listeners hear every lap end, and
        // startWithTarget then rewinds the inner action on the same target.
        if (inner.isDone()) {
            inner.stop();
            inner.startWithTarget(target);
        }
    }

    @Override
    public boolean isDone() {
        // Only an outside stop ends the loop.
        return false;
    }

    @Override
    public void stop() {
        inner.stop();
        super.stop();
    }

    @Override
    public void update(float t) {
    }
}
