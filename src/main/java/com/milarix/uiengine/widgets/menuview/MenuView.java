package com.milarix.uiengine.widgets.menuview;

import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;

/** A menu of items; a click on an item goes to the menu's item click listener. */
public class MenuView extends UINode {
    public interface OnItemClickListener {
        void onItemClick(MenuItem item);
    }

    private OnItemClickListener itemClickListener;

    private final ClickListener itemClick = new ClickListener() {
        @Override
        public void onClick(Node node, UITouchEvent event) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((MenuItem) node);
            }
        }
    };

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addItem(MenuItem item) {
        item.setOnClickListener(itemClick);
        addChild(item);
    }
}
