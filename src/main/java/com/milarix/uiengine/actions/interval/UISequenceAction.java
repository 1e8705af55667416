/*
 * Plays its actions one after another just as SequenceAction does; obtain returns a new instance.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.UIAction;

public class UISequenceAction extends SequenceAction {
    protected UISequenceAction(UIAction... actions) {
        super(actions);
    }

    public static UISequenceAction obtain(UIAction... actions) {
        return new UISequenceAction(actions);
    }
}
