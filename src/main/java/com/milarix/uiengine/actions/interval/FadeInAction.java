/*
 * Fades its node from its opacity at start to 1 over the duration.
 */
package com.milarix.uiengine.actions.interval;

public class FadeInAction extends UIFadeToAction {
    protected FadeInAction(float duration) {
        super(duration, 1);
    }

    public static FadeInAction create(float duration) {
        return new FadeInAction(duration);
    }
}
