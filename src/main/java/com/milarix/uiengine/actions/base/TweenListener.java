/*
 * Receives each step's value from TweenAction, with its key and user object.
 */
package com.milarix.uiengine.actions.base;

public interface TweenListener {
    void updateTweenAction(float value, String key, Object userObject);
}
