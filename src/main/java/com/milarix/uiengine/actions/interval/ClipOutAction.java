package com.milarix.uiengine.actions.interval;

/** Hides its node toward one edge by clipping it to a shrinking part of its bounds. */
public class ClipOutAction extends ClipInAction {
    protected ClipOutAction(float duration, int edge) {
        super(duration, edge, false);
    }

    public static ClipOutAction create(float duration, int edge) {
        return new ClipOutAction(duration, edge);
    }
}
