package com.milarix.uiengine.nodes;

/** A group of item nodes. */
public class NodeGroup extends Group {
}
