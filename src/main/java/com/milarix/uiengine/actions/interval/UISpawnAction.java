/*
 * Plays its actions together just as SpawnAction does; obtain returns a new instance each call.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.UIAction;

public class UISpawnAction extends SpawnAction {
    protected UISpawnAction(UIAction... actions) {
        super(actions);
    }

    public static UISpawnAction obtain(UIAction... actions) {
        return new UISpawnAction(actions);
    }
}
