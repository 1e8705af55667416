package com.milarix.uiengine.nodes;

/** A node that lays out its content, as list and grid rows; a view of nodes, so NodeView's click form hears it. */
public class LayoutNode extends NodeView {
}
