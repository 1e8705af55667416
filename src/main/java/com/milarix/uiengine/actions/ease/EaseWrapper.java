/*
 * Eases an inner action with InterpolatorFactory's accelerate-decelerate curve, the same curve
 * EaseAction.create(inner) picks; wrap returns a new instance each call.
 */
package com.milarix.uiengine.actions.ease;

import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.interpolator.InterpolatorFactory;

/** Eases an action in and out. */
public class EaseWrapper extends EaseAction {
    protected EaseWrapper(UIAction inner) {
        super(inner, InterpolatorFactory.create(InterpolatorFactory.ACCELERATE_DECELERATE));
    }

    public static EaseWrapper wrap(UIAction inner) {
        return new EaseWrapper(inner);
    }
}
