package com.milarix.uiengine.nodes;

/** The background of a view. */
public class UIBackgroundNode extends UINode {
}
