package com.milarix.uiengine.widgets.draglayer;

import com.milarix.uiengine.nodes.Node;

/** One drag: what is dragged, from where, over which target and where the finger is. */
public class DragObject {
    /** The node shown under the finger. */
    public Node view;
    public DragSource source;
    /** The drop target under the finger, if any. */
    public DropTarget target;
    /** The dragged item; info and dragInfo are the same value under the two names callers use. */
    public Object info;
    public Object dragInfo;
    public int dragAction;
    /** The finger on the stage (pixels, y up). */
    public float[] location = new float[2];
}
