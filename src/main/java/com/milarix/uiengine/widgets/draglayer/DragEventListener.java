package com.milarix.uiengine.widgets.draglayer;

/** A node that takes part in a drag layer's drags; no callbacks of its own. */
public interface DragEventListener {
}
