package com.milarix.uiengine.nodes;

/** A node group shown as one view, such as an item icon or a folder page. */
public class ViewNode extends NodeGroup {
}
