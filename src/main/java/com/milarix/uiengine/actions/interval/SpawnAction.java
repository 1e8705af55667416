package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.nodes.Node;

/** Runs its actions together; it ends when the longest one does. */
public class SpawnAction extends Action {
    protected final UIAction[] actions;
    private final boolean[] done;

    protected SpawnAction(UIAction... actions) {
        super(0);
        for (UIAction a : actions) {
            duration = Math.max(duration, a.getDuration());
        }
        this.actions = actions;
        done = new boolean[actions.length];
    }

    public static SpawnAction create(UIAction... actions) {
        return new SpawnAction(actions);
    }

    @Override
    public void startWithTarget(Node target) {
        super.startWithTarget(target);
        for (int i = 0; i < actions.length; i++) {
            done[i] = false;
            actions[i].startWithTarget(target);
        }
    }

    @Override
    public void step(float dt) {
        for (int i = 0; i < actions.length; i++) {
            if (!done[i]) {
                actions[i].step(dt);
                if (actions[i].isDone()) {
                    done[i] = true;
                    actions[i].stop();
                }
            }
        }
        super.step(dt);
    }

    @Override
    public boolean isDone() {
        for (boolean d : done) {
            if (!d) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void update(float t) {
    }
}
