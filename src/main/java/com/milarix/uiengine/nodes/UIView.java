package com.milarix.uiengine.nodes;

/** A view: a node that takes touches and keys as a whole, such as a folder or a full-screen page. */
public class UIView extends NodeView {
}
