package com.milarix.uiengine.widgets.draglayer;

import com.milarix.uiengine.nodes.Node;

/** Where a drag starts; it hears where the drag ended. */
public interface DragSource {
    /** target is the drop target node that took the drop, or null when the drop failed. */
    void onDropCompleted(Node target, DragObject dragObject, boolean success);
}
