package com.milarix.uiengine.widgets.textfactory;

/** The text factories' alignment flag; see DefaultTextFactory.getAlignmentFlag. */
public class TextAlignment {
    public static int of(int horizontalAlignment, int verticalAlignment) {
        return DefaultTextFactory.getAlignmentFlag(horizontalAlignment, verticalAlignment);
    }
}
