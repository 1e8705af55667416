package com.milarix.uiengine.nodes;

/** A node that shows an image. */
public class ImageNode extends UINode {
}
