package com.milarix.uiengine.events;

import com.milarix.uiengine.nodes.ContainerNode;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.NodeView;
import com.milarix.uiengine.nodes.UIView;

/**
 * Hears a tap on a node. The stage calls onClick(Node, UITouchEvent), which passes the click on to
 * each of the typed forms that fits the node; a listener implements the one it needs.
 */
public interface ClickListener {
    default void onClick(Node node, UITouchEvent event) {
        ClickEvent e = (ClickEvent) event;
        if (node instanceof ContainerNode) {
            onClick((ContainerNode) node, e);
        }
        if (node instanceof UIView) {
            onClick((UIView) node, (UIEvent) e);
            onClick((UIView) node, (TouchEvent) e);
        }
        if (node instanceof NodeView) {
            onClick((NodeView) node, (InputEvent) e);
        }
    }

    default void onClick(ContainerNode node, ClickEvent event) {
    }

    default void onClick(UIView view, UIEvent event) {
    }

    default void onClick(UIView view, TouchEvent event) {
    }

    default void onClick(NodeView view, InputEvent event) {
    }

    /** The touch that was to become a click was cancelled. */
    default void touchCancelled(Node node, UITouchEvent event) {
    }
}
