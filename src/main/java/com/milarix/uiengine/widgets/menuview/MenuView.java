package com.milarix.uiengine.widgets.menuview;

import com.milarix.uiengine.nodes.UINode;

/** A menu of items; its item click listener hears which item was clicked. */
public class MenuView extends UINode {
    public interface OnItemClickListener {
        void onItemClick(MenuItem item);
    }
}
