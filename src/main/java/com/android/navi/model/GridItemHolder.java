/*
 * Holds a list of grid items plus one selected item; setSelectedItem does not check that the item
 * is in the list.
 */
package com.android.navi.model;

import java.util.List;

public final class GridItemHolder {

    List<GridItemInfo> items;
    GridItemInfo selectedItem;

    public final void setSelectedItem(GridItemInfo item) {
        selectedItem = item;
    }

    public final void setItems(List<GridItemInfo> items) {
        this.items = items;
    }
}
