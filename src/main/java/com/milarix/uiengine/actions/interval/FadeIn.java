/*
 * Fades its node to full opacity exactly as FadeInAction does.
 */
package com.milarix.uiengine.actions.interval;

public class FadeIn extends FadeInAction {
    protected FadeIn(float duration) {
        super(duration);
    }

    public static FadeIn create(float duration) {
        return new FadeIn(duration);
    }
}
