package com.milarix.uiengine.events;

import com.milarix.uiengine.nodes.Group;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;

public class OnClickListener implements ClickListener {
    @Override
    public void onClick(Node node, UITouchEvent event) {
        if (node instanceof Group) {
            onClick((Group) node, (UIEvent) event);
        }
        if (node instanceof UINode) {
            onClick((UINode) node, (UIEvent) event);
        }
        ClickListener.super.onClick(node, event);
    }

    public void onClick(Group view, UIEvent event) {
    }

    public void onClick(UINode view, UIEvent event) {
    }
}
