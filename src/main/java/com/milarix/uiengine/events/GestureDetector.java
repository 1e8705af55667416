package com.milarix.uiengine.events;

/** The timing by which a node's touches are told apart as gestures. */
public class GestureDetector {
    private float longPressSeconds = 0.5f;

    /** How long a finger must be held still for a long press. */
    public void setLongPressSeconds(float seconds) {
        longPressSeconds = seconds;
    }

    public float getLongPressSeconds() {
        return longPressSeconds;
    }
}
