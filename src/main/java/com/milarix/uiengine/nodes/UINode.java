package com.milarix.uiengine.nodes;

/** A node of the UI: the base that widgets extend. */
public class UINode extends Node {
}
