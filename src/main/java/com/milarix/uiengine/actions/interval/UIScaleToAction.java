/*
 * Scales its node to a size just as ScaleToAction does; obtain returns a new instance.
 */
package com.milarix.uiengine.actions.interval;

public class UIScaleToAction extends ScaleToAction {
    protected UIScaleToAction(float duration, float scale) {
        super(duration, scale);
    }

    public static UIScaleToAction obtain(float duration, float scale) {
        return new UIScaleToAction(duration, scale);
    }
}
