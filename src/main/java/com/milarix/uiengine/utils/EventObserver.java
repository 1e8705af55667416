/*
 * Callback for EventManager: it gets the observer's user object, or else the posted data.
 */
package com.milarix.uiengine.utils;

public interface EventObserver {
    void onReceive(Object userObject);
}
