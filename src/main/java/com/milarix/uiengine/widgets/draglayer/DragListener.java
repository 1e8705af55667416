package com.milarix.uiengine.widgets.draglayer;

import com.milarix.uiengine.nodes.Node;

/** Hears drags start and end on a drag layer. */
public interface DragListener {
    void onDragStart(DragSource source, Node view, Object info, int dragAction);

    void onDragEnd();
}
