package com.milarix.uiengine.nodes;

/** A node that groups others; touchable widgets are groups. */
public class Group extends UINode {
}
