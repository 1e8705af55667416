/*
 * Turns UIGestureListener's UITouchEvent callbacks into overridable TouchEvent versions. The final
 * overrides cast each event to TouchEvent and forward it, so a subclass overrides only the
 * TouchEvent forms, which do nothing by default.
 */
package com.milarix.uiengine.events;

/** A gesture listener whose touch callbacks take TouchEvents. */
public class GestureAdapter implements UIGestureListener {
    public void onTouchDown(TouchEvent event, float x, float y, int pointer, int button) {
    }

    public void onTouchUp(TouchEvent event, float x, float y, int pointer, int button) {
    }

    public void onTouchCancelled(TouchEvent event, int pointer, int button) {
    }

    public void onTap(TouchEvent event, float x, float y, int count, int button) {
    }

    /**
     * Returning false by default leaves the long press unhandled.
     */
    public boolean onLongPress(TouchEvent event, float x, float y) {
        return false;
    }

    @Override
    public final void onTouchDown(UITouchEvent event, float x, float y, int pointer, int button) {
        // The cast throws a ClassCastException for any event that is not a TouchEvent.
        onTouchDown((TouchEvent) event, x, y, pointer, button);
    }

    @Override
    public final void onTouchUp(UITouchEvent event, float x, float y, int pointer, int button) {
        onTouchUp((TouchEvent) event, x, y, pointer, button);
    }

    @Override
    public final void onTouchCancelled(UITouchEvent event, int pointer, int button) {
        onTouchCancelled((TouchEvent) event, pointer, button);
    }

    @Override
    public final void onTap(UITouchEvent event, float x, float y, int count, int button) {
        onTap((TouchEvent) event, x, y, count, button);
    }

    @Override
    public final boolean onLongPress(UITouchEvent event, float x, float y) {
        return onLongPress((TouchEvent) event, x, y);
    }
}
