package com.milarix.uiengine.widgets.menuview;

import com.milarix.uiengine.nodes.UINode;

/** An item of a menu view, told apart by its tag. */
public class MenuItem extends UINode {
    private int tag;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
