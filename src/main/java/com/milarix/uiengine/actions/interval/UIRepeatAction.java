/*
 * Loops its inner action just as RepeatForeverAction does; obtain returns a new instance.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.UIAction;

public class UIRepeatAction extends RepeatForeverAction {
    protected UIRepeatAction(UIAction inner) {
        super(inner);
    }

    public static UIRepeatAction obtain(UIAction inner) {
        return new UIRepeatAction(inner);
    }
}
