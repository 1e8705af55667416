/*
 * A base for timed actions that hands its duration to BaseAction. Its ActionListener lets
 * listeners take Action rather than UIAction: the UIAction callbacks cast and forward, and all
 * overloads default to doing nothing.
 */
package com.milarix.uiengine.actions.base;

public abstract class Action extends BaseAction {
    public interface ActionListener extends UIActionListener {
        default void onActionStart(Action action) {
        }

        default void onActionStop(Action action) {
        }

        default void onActionUpdate(Action action, float t) {
        }

        @Override
        default void onActionStart(UIAction action) {
            // The cast throws ClassCastException if the listener hears a UIAction that is not an
            // Action.
            onActionStart((Action) action);
        }

        @Override
        default void onActionStop(UIAction action) {
            onActionStop((Action) action);
        }

        @Override
        default void onActionUpdate(UIAction action, float t) {
            onActionUpdate((Action) action, t);
        }
    }

    public static class ActionStopAdapter implements ActionListener {
    }

    protected Action(float duration) {
        super(duration);
    }
}
