package com.milarix.uiengine.utils;

/** FileUtils under the name some callers use. */
public class FileManager extends FileUtils {
    private FileManager() {
    }
}
