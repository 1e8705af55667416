/*
 * Wraps an action with a fixed back-out curve that passes 1 before settling on it.
 */
package com.milarix.uiengine.actions.ease;

import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.interpolator.Interpolator;

/** Overshoots the end a little and comes back to it. */
public class EaseBackOut extends EaseAction {
    private static final Interpolator BACK_OUT = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // At t 0 the shifted t is -1 and the curve gives -1 + 1 = 0; at t 1 it gives 1.
            float s = 1.70158f;
            t -= 1;
            return t * t * ((s + 1) * t + s) + 1;
        }
    };

    protected EaseBackOut(UIAction inner) {
        super(inner, BACK_OUT);
    }

    public static EaseBackOut wrap(UIAction inner) {
        return new EaseBackOut(inner);
    }
}
