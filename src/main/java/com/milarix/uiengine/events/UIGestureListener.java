package com.milarix.uiengine.events;

import com.badlogic.gdx.math.Vector2;

/** Hears the gestures of the touches a node receives; x and y are in the node's space. */
public interface UIGestureListener {
    default void onTouchDown(UITouchEvent event, float x, float y, int pointer, int button) {
    }

    default void onTouchDragged(UITouchEvent event, float x, float y, int pointer, int button) {
    }

    default void onTouchUp(UITouchEvent event, float x, float y, int pointer, int button) {
    }

    default void onTouchCancelled(UITouchEvent event, int pointer, int button) {
    }

    default void onTap(UITouchEvent event, float x, float y, int count, int button) {
    }

    default boolean onLongPress(UITouchEvent event, float x, float y) {
        return false;
    }

    /** Velocities in pixels a second when the finger leaves the screen moving fast. */
    default void onFling(UITouchEvent event, float velocityX, float velocityY, int button) {
    }

    default void onPan(UITouchEvent event, float x, float y, float deltaX, float deltaY) {
    }

    default void onZoom(UITouchEvent event, float initialDistance, float distance) {
    }

    default void onPinch(UITouchEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1,
            Vector2 pointer2) {
    }
}
