package com.milarix.uiengine.nodes;

/** A view of nodes: the older name of what every UI node is, so its click form hears them all. */
public class NodeView extends Node {
}
