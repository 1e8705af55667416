package com.milarix.uiengine.events;

import com.milarix.uiengine.nodes.UIView;

/** Hears the raw touches of a view. */
public interface OnTouchListener {
    boolean onTouchDown(UIView view, TouchEvent event);

    void onTouchDragged(UIView view, TouchEvent event);

    void onTouchUp(UIView view, TouchEvent event);

    void onTouchCancelled(UIView view, TouchEvent event);
}
