package com.milarix.uiengine.nodes;

/**
 * A node that takes touches, as buttons do, with its normal and pressed faces.
 */
public class TouchableNode extends Group {
    protected Node mSrcNormal, mSrcPressed;

    public TouchableNode() {
        enableTouch();
    }
}
