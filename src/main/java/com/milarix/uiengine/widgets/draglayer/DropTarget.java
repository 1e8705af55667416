package com.milarix.uiengine.widgets.draglayer;

import com.badlogic.gdx.math.Vector2;

/** A node a drag can be dropped on. */
public interface DropTarget {
    boolean isActive();

    /** A target nested inside this one that should take the drag, or null for this one. */
    DropTarget findDropTarget(DragObject dragObject);

    void onDragEnter(DragObject dragObject);

    void onDragOver(DragObject dragObject);

    void onDragExit(DragObject dragObject);

    boolean acceptsDrop(DragObject dragObject);

    void onDrop(DragObject dragObject);

    /** The finger's velocity (pixels a second) as the drag is dropped on this target. */
    void onDragVelocity(DragObject dragObject, Vector2 velocity);
}
