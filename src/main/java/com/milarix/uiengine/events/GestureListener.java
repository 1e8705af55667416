package com.milarix.uiengine.events;

/** A gesture listener whose touch callbacks take InputEvents. */
public class GestureListener implements UIGestureListener {
    public void onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void onTouchDragged(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void onTouchCancelled(InputEvent event, int pointer, int button) {
    }

    @Override
    public final void onTouchDown(UITouchEvent event, float x, float y, int pointer, int button) {
        onTouchDown((InputEvent) event, x, y, pointer, button);
    }

    @Override
    public final void onTouchDragged(UITouchEvent event, float x, float y, int pointer, int button) {
        onTouchDragged((InputEvent) event, x, y, pointer, button);
    }

    @Override
    public final void onTouchUp(UITouchEvent event, float x, float y, int pointer, int button) {
        onTouchUp((InputEvent) event, x, y, pointer, button);
    }

    @Override
    public final void onTouchCancelled(UITouchEvent event, int pointer, int button) {
        onTouchCancelled((InputEvent) event, pointer, button);
    }
}
