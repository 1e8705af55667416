package com.milarix.uiengine.events;

/** A node's gesture listener with the detector that times its gestures. */
public class GestureHandler {
    private final UIGestureListener listener;
    private final GestureDetector detector = new GestureDetector();

    public GestureHandler(UIGestureListener listener) {
        this.listener = listener;
    }

    public UIGestureListener getListener() {
        return listener;
    }

    public GestureDetector getGestureDetector() {
        return detector;
    }
}
