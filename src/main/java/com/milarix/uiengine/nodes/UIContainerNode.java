package com.milarix.uiengine.nodes;

/** A plain container of nodes. */
public class UIContainerNode extends ContainerNode {
}
