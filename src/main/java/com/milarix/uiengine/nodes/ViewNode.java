package com.milarix.uiengine.nodes;

/** A view node. */
public class ViewNode extends UIView {
}
