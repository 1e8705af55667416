/*
 * Moves its node to a point just as MoveToAction does; obtain returns a new instance.
 */
package com.milarix.uiengine.actions.interval;

public class UIMoveToAction extends MoveToAction {
    protected UIMoveToAction(float duration, float x, float y) {
        super(duration, x, y);
    }

    public static UIMoveToAction obtain(float duration, float x, float y) {
        return new UIMoveToAction(duration, x, y);
    }
}
