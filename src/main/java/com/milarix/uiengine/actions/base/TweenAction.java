/*
 * Feeds a listener a number that moves linearly from one value to another. Each update works out
 * the value for fraction t and passes it on with the key and user object given at creation.
 */
package com.milarix.uiengine.actions.base;

/** Moves a value from one number to another over the duration and tells a listener each step. */
public class TweenAction extends Action {
    private final String key;
    private final Object userObject;
    private final float from, to;
    private final TweenListener listener;

    protected TweenAction(float duration, String key, Object userObject, float from, float to, TweenListener listener) {
        super(duration);
        this.key = key;
        this.userObject = userObject;
        this.from = from;
        this.to = to;
        this.listener = listener;
    }

    public static TweenAction create(float duration, String key, Object userObject, float from, float to,
            TweenListener listener) {
        return new TweenAction(duration, key, userObject, from, to, listener);
    }

    @Override
    public void update(float t) {
        // At t 0.25 with from 10 and to 30, the listener gets 10 + 20 * 0.25 = 15; the listener
        // must be non-null.
        listener.updateTweenAction(from + (to - from) * t, key, userObject);
    }
}
