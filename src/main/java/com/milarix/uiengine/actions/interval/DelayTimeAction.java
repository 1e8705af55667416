package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;

/** Does nothing for its duration; a pause in a sequence. */
public class DelayTimeAction extends Action {
    protected DelayTimeAction(float duration) {
        super(duration);
    }

    public static DelayTimeAction create(float duration) {
        return new DelayTimeAction(duration);
    }

    @Override
    public void update(float t) {
    }
}
