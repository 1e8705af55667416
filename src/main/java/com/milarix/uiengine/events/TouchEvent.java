package com.milarix.uiengine.events;

/** A touch event; getX and getY are the local point. */
public class TouchEvent extends UITouchEvent {
    public float getX() {
        return localX;
    }

    public float getY() {
        return localY;
    }
}
