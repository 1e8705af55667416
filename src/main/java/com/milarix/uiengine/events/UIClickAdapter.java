package com.milarix.uiengine.events;

import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;

public class UIClickAdapter implements ClickListener {
    @Override
    public void onClick(Node node, UITouchEvent event) {
        if (node instanceof UINode) {
            onClick((UINode) node, event);
        }
        ClickListener.super.onClick(node, event);
    }

    public void onClick(UINode node, UITouchEvent event) {
    }

    @Override
    public void touchCancelled(Node node, UITouchEvent event) {
        if (node instanceof UINode) {
            touchCancelled((UINode) node, event);
        }
    }

    public void touchCancelled(UINode node, UITouchEvent event) {
    }
}
