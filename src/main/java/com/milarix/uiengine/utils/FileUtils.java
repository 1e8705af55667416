package com.milarix.uiengine.utils;

import java.io.File;
import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Finds the engine's resource files: a relative name is looked up under each search path in turn,
 * first among the app's assets, then in its local files.
 */
public class FileUtils {
    private static final FileUtils instance = new FileUtils();
    private final ArrayList<String> searchPaths = new ArrayList<String>();

    public static FileUtils getInstance() {
        return instance;
    }

    public void setSearchPaths(ArrayList<String> paths) {
        searchPaths.clear();
        addSearchPaths(paths);
    }

    public void addSearchPaths(ArrayList<String> paths) {
        for (String path : paths) {
            searchPaths.add(path.isEmpty() || path.endsWith("/") ? path : path + "/");
        }
    }

    /** The first search path, under which resource folders are named. */
    public String getRootPath() {
        return searchPaths.isEmpty() ? "" : searchPaths.get(0);
    }

    /** The file for a name, or an internal handle to the name itself if no search path holds it. */
    public FileHandle resolve(String name) {
        if (new File(name).isAbsolute()) {
            return Gdx.files.absolute(name);
        }
        for (String path : searchPaths) {
            for (FileHandle file : new FileHandle[] {Gdx.files.internal(path + name), Gdx.files.local(path + name)}) {
                if (file.exists()) {
                    return file;
                }
            }
        }
        return Gdx.files.internal(name);
    }

    public FileHandle getFileHandle(String name) {
        return resolve(name);
    }
}
