package com.milarix.uiengine.nodes;

/** A node that lays out its content, as list and grid rows. */
public class LayoutNode extends UINode {
}
