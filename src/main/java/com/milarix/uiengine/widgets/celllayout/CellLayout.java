package com.milarix.uiengine.widgets.celllayout;

import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;

/**
 * A grid of countX by countY cells of cellWidth by cellHeight, the first one leftPadding and
 * topPadding in from the top left, with gaps of padWidth and padHeight between cells. The layout
 * is width by height: the remeasured size when one is given, else the original one, at most the
 * maximum. Items are placed in the cell container, each over the cells of its CellItem.
 */
public class CellLayout extends UINode {
    protected final int cellWidth, cellHeight, leftPadding, topPadding, countX, countY, padWidth, padHeight;
    protected final UINode cellContainer = new UINode();

    public CellLayout(int cellWidth, int cellHeight, int leftPadding, int topPadding, int countX, int countY,
            int originalWidth, int originalHeight, int padWidth, int padHeight, int remeasuredWidth,
            int remeasuredHeight, int maxWidth, int maxHeight) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
        this.countX = countX;
        this.countY = countY;
        this.padWidth = padWidth;
        this.padHeight = padHeight;
        int width = remeasuredWidth > 0 ? remeasuredWidth : originalWidth;
        int height = remeasuredHeight > 0 ? remeasuredHeight : originalHeight;
        setSize(maxWidth > 0 ? Math.min(width, maxWidth) : width, maxHeight > 0 ? Math.min(height, maxHeight) : height);
        cellContainer.setSize(getWidth(), getHeight());
        addChild(cellContainer);
    }

    public int getCountX() {
        return countX;
    }

    public int getCountY() {
        return countY;
    }

    public UINode getCellContainer() {
        return cellContainer;
    }

    /** The lower-left corner of a cell in the layout's space (y up). */
    protected float[] cellToPoint(int cellX, int cellY) {
        float x = leftPadding + cellX * (cellWidth + padWidth);
        float top = topPadding + cellY * (cellHeight + padHeight);
        return new float[] {x, getHeight() - top - cellHeight};
    }

    /** Sizes the item to its cells and places it over them, whatever its anchor point. */
    public void addItem(Node item, CellItem cell) {
        float width = cell.spanX * cellWidth + (cell.spanX - 1) * padWidth;
        float height = cell.spanY * cellHeight + (cell.spanY - 1) * padHeight;
        float[] p = cellToPoint(cell.cellX, cell.cellY + cell.spanY - 1);
        item.setSize(width, height);
        if (!item.isIgnoreAnchorPointForPosition()) {
            p[0] += item.getAnchorPointX() * width;
            p[1] += item.getAnchorPointY() * height;
        }
        item.setPosition(p[0], p[1]);
        cellContainer.addChild(item);
    }
}
