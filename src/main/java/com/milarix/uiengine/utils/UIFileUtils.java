package com.milarix.uiengine.utils;

/** FileUtils under the name some callers use. */
public class UIFileUtils extends FileUtils {
    private UIFileUtils() {
    }
}
