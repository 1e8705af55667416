package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.nodes.Node;

/** Runs its actions one after the other; each starts on the frame after the one before ends. */
public class SequenceAction extends Action {
    protected final UIAction[] actions;
    private int index;

    protected SequenceAction(UIAction... actions) {
        super(0);
        for (UIAction a : actions) {
            duration += a.getDuration();
        }
        this.actions = actions;
    }

    public static SequenceAction create(UIAction... actions) {
        return new SequenceAction(actions);
    }

    @Override
    public void startWithTarget(Node target) {
        index = 0;
        super.startWithTarget(target);
        actions[0].startWithTarget(target);
    }

    @Override
    public void step(float dt) {
        UIAction current = actions[index];
        current.step(dt);
        if (current.isDone()) {
            current.stop();
            if (++index < actions.length) {
                actions[index].startWithTarget(target);
            }
        }
        super.step(dt);
    }

    @Override
    public boolean isDone() {
        return index >= actions.length;
    }

    @Override
    public void update(float t) {
    }
}
