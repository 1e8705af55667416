/*
 * Gives actions a listener whose callbacks take a BaseAction: the final UIActionListener methods
 * cast the action and pass it to no-op hooks that can be overridden. An ActionListener must
 * therefore be attached only to BaseAction instances, or the cast fails.
 */
package com.milarix.uiengine.actions.base;

public abstract class BaseAction extends UIAction {
    public static class ActionListener implements UIActionListener {
        public void onActionStart(BaseAction action) {
        }

        public void onActionStop(BaseAction action) {
        }

        public void onActionUpdate(BaseAction action, float t) {
        }

        @Override
        public final void onActionStart(UIAction action) {
            onActionStart((BaseAction) action);
        }

        @Override
        public final void onActionStop(UIAction action) {
            onActionStop((BaseAction) action);
        }

        @Override
        public final void onActionUpdate(UIAction action, float t) {
            onActionUpdate((BaseAction) action, t);
        }
    }

    protected BaseAction(float duration) {
        super(duration);
    }
}
