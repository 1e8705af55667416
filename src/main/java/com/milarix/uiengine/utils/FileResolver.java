package com.milarix.uiengine.utils;

/** FileUtils under the name some callers use. */
public class FileResolver extends FileUtils {
    private FileResolver() {
    }
}
