/*
 * Fades its node from its opacity at start to 0 over the duration.
 */
package com.milarix.uiengine.actions.interval;

public class FadeOutAction extends UIFadeToAction {
    protected FadeOutAction(float duration) {
        super(duration, 0);
    }

    public static FadeOutAction create(float duration) {
        return new FadeOutAction(duration);
    }
}
