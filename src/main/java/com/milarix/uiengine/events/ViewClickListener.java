package com.milarix.uiengine.events;

import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.NodeGroup;

public abstract class ViewClickListener implements ClickListener {
    @Override
    public void onClick(Node node, UITouchEvent event) {
        if (node instanceof NodeGroup) {
            onClick((NodeGroup) node, (ClickEvent) event);
        }
    }

    public abstract void onClick(NodeGroup view, ClickEvent event);
}
