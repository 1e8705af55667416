package com.milarix.uiengine.actions.base;

import java.util.ArrayList;

import com.milarix.uiengine.nodes.Node;

/**
 * The root of every action a node runs. An action lasts a duration on the engine's clock: each
 * step moves its elapsed time on and calls update with the fraction done, from 0 to 1. Listeners
 * hear the start, each update and the stop.
 */
public abstract class UIAction {
    /** Hears an action stop; the other events are optional. */
    public interface UIActionListener {
        void onActionStop(UIAction action);

        default void onActionStart(UIAction action) {
        }

        default void onActionUpdate(UIAction action, float t) {
        }
    }

    public static class ListenerAdapter implements UIActionListener {
        @Override
        public void onActionStart(UIAction action) {
        }

        @Override
        public void onActionStop(UIAction action) {
        }

        @Override
        public void onActionUpdate(UIAction action, float t) {
        }
    }

    protected Node target;
    protected float duration;
    protected float elapsed;
    private final ArrayList<UIActionListener> listeners = new ArrayList<UIActionListener>();

    protected UIAction(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public void setActionListener(UIActionListener listener) {
        listeners.clear();
        addListener(listener);
    }

    public void setListener(UIActionListener listener) {
        setActionListener(listener);
    }

    public void addListener(UIActionListener listener) {
        listeners.add(listener);
    }

    public void addActionListener(UIActionListener listener) {
        addListener(listener);
    }

    public void startWithTarget(Node target) {
        this.target = target;
        elapsed = 0;
        for (UIActionListener l : new ArrayList<UIActionListener>(listeners)) {
            l.onActionStart(this);
        }
    }

    /** Moves the action on by dt seconds. */
    public void step(float dt) {
        elapsed += dt;
        float t = isDone() || duration <= 0 ? 1 : elapsed / duration;
        update(t);
        for (UIActionListener l : new ArrayList<UIActionListener>(listeners)) {
            l.onActionUpdate(this, t);
        }
    }

    public boolean isDone() {
        // a frame's worth of float rounding does not hold an action back a frame
        return elapsed >= duration - 1e-4f;
    }

    /** Called once when the action is done or stopped. */
    public void stop() {
        for (UIActionListener l : new ArrayList<UIActionListener>(listeners)) {
            l.onActionStop(this);
        }
    }

    /** Applies the state at fraction t (0..1) of the duration. */
    public abstract void update(float t);
}
