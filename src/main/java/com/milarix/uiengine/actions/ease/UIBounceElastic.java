package com.milarix.uiengine.actions.ease;

import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.interpolator.Interpolator;

/** Reaches the end early and swings about it the given number of times, each swing smaller. */
public class UIBounceElastic extends EaseAction {
    protected UIBounceElastic(UIAction inner, final int swings) {
        super(inner, new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                return 1 - (float) Math.cos(t * Math.PI * (swings + 0.5)) * (1 - t) * (1 - t);
            }
        });
    }

    public static UIBounceElastic create(UIAction inner, int swings) {
        return new UIBounceElastic(inner, swings);
    }
}
