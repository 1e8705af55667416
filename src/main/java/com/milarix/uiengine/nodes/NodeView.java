package com.milarix.uiengine.nodes;

/** A view of nodes. */
public class NodeView extends UINode {
}
