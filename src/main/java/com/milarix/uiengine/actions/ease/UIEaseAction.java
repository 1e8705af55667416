/*
 * Eases an inner action with whatever interpolator the caller gives; obtain builds a new instance
 * each call, like EaseAction.create with two arguments.
 */
package com.milarix.uiengine.actions.ease;

import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.interpolator.Interpolator;

public class UIEaseAction extends EaseAction {
    protected UIEaseAction(UIAction inner, Interpolator interpolator) {
        super(inner, interpolator);
    }

    public static UIEaseAction obtain(UIAction inner, Interpolator interpolator) {
        return new UIEaseAction(inner, interpolator);
    }
}
