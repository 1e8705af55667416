package com.milarix.uiengine.widgets.textfactory;

/** The text factories' alignment flag; see DefaultTextFactory.getAlignmentFlag. */
public class TextAlignUtils {
    public static int getAlignment(int horizontalAlignment, int verticalAlignment) {
        return DefaultTextFactory.getAlignmentFlag(horizontalAlignment, verticalAlignment);
    }
}
