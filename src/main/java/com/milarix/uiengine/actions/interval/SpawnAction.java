/*
 * Runs its parts on one shared clock in seconds, scaling the overall fraction to each part's
 * length. Each part is stopped once, as it reaches its end, and the done flags record which parts
 * are stopped.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.nodes.Node;

/** Runs its actions together, all from the same start; it lasts as long as the longest. */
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
            // The flags reset on every start, so a rerun plays every part again.
            done[i] = false;
            actions[i].startWithTarget(target);
        }
    }

    @Override
    public void update(float t) {
        for (int i = 0; i < actions.length; i++) {
            if (!done[i]) {
                UIAction a = actions[i];
                // Parts of 2 and 4 s share duration 4, so t 0.25 gives them 0.5 and 0.25; a part
                // of zero length goes straight to 1.
                float local = a.getDuration() <= 0 ? 1 : Math.min(1, t * duration / a.getDuration());
                a.update(local);
                if (local >= 1) {
                    done[i] = true;
                    a.stop();
                }
            }
        }
    }

    @Override
    public void stop() {
        for (int i = 0; i < actions.length; i++) {
            // Parts already stopped are skipped, so none is stopped twice.
            if (!done[i]) {
                done[i] = true;
                actions[i].stop();
            }
        }
        super.stop();
    }
}
