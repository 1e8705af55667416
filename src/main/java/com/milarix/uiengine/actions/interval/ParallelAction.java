/*
 * Runs its actions together, exactly as SpawnAction does; create returns a new instance each call.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.UIAction;

public class ParallelAction extends SpawnAction {
    protected ParallelAction(UIAction... actions) {
        super(actions);
    }

    public static ParallelAction create(UIAction... actions) {
        return new ParallelAction(actions);
    }
}
