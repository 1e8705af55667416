package com.milarix.uiengine.nodes;

/** A node that contains views. */
public class NodeContainer extends UINode {
}
