package com.milarix.uiengine.widgets.celllayout;

/** Where an item sits in a cell layout: its first cell (counted from the top left) and its span. */
public class CellItem {
    public int cellX, cellY;
    public int spanX = 1, spanY = 1;

    public CellItem(int cellX, int cellY, int spanX, int spanY) {
        this.cellX = cellX;
        this.cellY = cellY;
        this.spanX = spanX;
        this.spanY = spanY;
    }
}
