package com.milarix.uiengine.events;

import com.milarix.uiengine.nodes.Group;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;

/** A click listener with forms for groups and UI nodes besides ClickListener's. */
public interface OnClickListener extends ClickListener {
    @Override
    default void onClick(Node node, UITouchEvent event) {
        if (node instanceof Group) {
            onClick((Group) node, (UIEvent) event);
        }
        if (node instanceof UINode) {
            onClick((UINode) node, (UIEvent) event);
        }
        ClickListener.super.onClick(node, event);
    }

    default void onClick(Group view, UIEvent event) {
    }

    default void onClick(UINode view, UIEvent event) {
    }
}
