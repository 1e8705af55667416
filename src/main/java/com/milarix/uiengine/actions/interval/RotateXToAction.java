package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;

/** Turns its node about the X axis, drawn in 3D, from one angle to another (degrees). */
public class RotateXToAction extends Action {
    private final float from, to;

    protected RotateXToAction(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    public static RotateXToAction create(float duration, float from, float to) {
        return new RotateXToAction(duration, from, to);
    }

    @Override
    public void update(float t) {
        target.setToRotationXVisual3D(from + (to - from) * t);
    }
}
