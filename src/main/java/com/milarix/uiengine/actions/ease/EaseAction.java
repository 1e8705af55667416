/*
 * Curves the timing of an inner action. The wrapper takes the inner duration and starts and stops
 * the inner action along with itself. On each update it passes the interpolated fraction to
 * inner.update in place of the linear one.
 */
package com.milarix.uiengine.actions.ease;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.interpolator.Interpolator;
import com.milarix.uiengine.interpolator.InterpolatorFactory;
import com.milarix.uiengine.nodes.Node;

/** Runs an action with its time curved by an interpolator. */
public class EaseAction extends Action {
    protected final UIAction inner;
    protected final Interpolator interpolator;

    protected EaseAction(UIAction inner, Interpolator interpolator) {
        super(inner.getDuration());
        this.inner = inner;
        this.interpolator = interpolator;
    }

    public static EaseAction create(UIAction inner, Interpolator interpolator) {
        return new EaseAction(inner, interpolator);
    }

    /** Eases in and out. */
    public static EaseAction create(UIAction inner) {
        return new EaseAction(inner, InterpolatorFactory.create(InterpolatorFactory.ACCELERATE_DECELERATE));
    }

    @Override
    public void startWithTarget(Node target) {
        super.startWithTarget(target);
        inner.startWithTarget(target);
    }

    @Override
    public void update(float t) {
        // Only inner.update is driven; inner.step is not called, so the inner action's own elapsed
        // time and update listeners do not move.
        inner.update(interpolator.getInterpolation(t));
    }

    @Override
    public void stop() {
        // The inner action stops before this action's listeners hear the stop.
        inner.stop();
        super.stop();
    }
}
