package com.milarix.uiengine.nodes;

/** A plain container of nodes. */
public class ContainerNode extends UINode {
}
