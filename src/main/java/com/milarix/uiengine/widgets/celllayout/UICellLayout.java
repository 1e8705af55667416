/*
 * CellLayout under another name: the constructor passes all fourteen grid, size and padding
 * arguments to CellLayout in the same order and adds nothing.
 */
package com.milarix.uiengine.widgets.celllayout;

/** CellLayout under the name some callers use. */
public class UICellLayout extends CellLayout {
    public UICellLayout(int cellWidth, int cellHeight, int leftPadding, int topPadding, int countX, int countY,
            int originalWidth, int originalHeight, int padWidth, int padHeight, int remeasuredWidth,
            int remeasuredHeight, int maxWidth, int maxHeight) {
        // As in CellLayout, a positive remeasured size wins over the original one, and a positive
        // maximum caps the result.
        super(cellWidth, cellHeight, leftPadding, topPadding, countX, countY, originalWidth, originalHeight, padWidth,
                padHeight, remeasuredWidth, remeasuredHeight, maxWidth, maxHeight);
    }
}
