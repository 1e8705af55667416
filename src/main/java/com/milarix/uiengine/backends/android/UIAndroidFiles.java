/*
 * Maps libGDX's file types onto an Android app: internal paths are read through the AssetManager,
 * local ones resolve under the context's files directory, and the other types use libGDX's plain
 * FileHandle resolution. Each handle is an inner class instance, so it can reach the enclosing
 * assets and localPath. The navigation methods (child, sibling, parent) build handles of the same
 * kind and type, so a walk that starts in the assets stays in the assets.
 */
package com.milarix.uiengine.backends.android;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

/** Files of an engine activity: internal files are the app's assets, local ones its files directory. */
public class UIAndroidFiles implements Files {
    /**
     * Taken from the context given at construction; every AssetFileHandle reads and lists through
     * it.
     */
    private final AssetManager assets;
    private final String localPath;

    public UIAndroidFiles(Context context) {
        assets = context.getAssets();
        // Ends with a slash so that getLocalStoragePath gives a prefix a relative path can be
        // appended to; file() joins paths with new File(localPath, path) instead.
        localPath = context.getFilesDir().getAbsolutePath() + "/";
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        // Only Internal goes to the assets; Classpath, External, Absolute and Local all get a
        // TypedFileHandle.
        return type == FileType.Internal ? new AssetFileHandle(path) : new TypedFileHandle(path, type);
    }

    @Override public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }
    @Override public FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
    @Override public FileHandle external(String path) { return getFileHandle(path, FileType.External); }
    @Override public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }
    @Override public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }
    @Override public String getExternalStoragePath() { return Environment.getExternalStorageDirectory().getAbsolutePath() + "/"; }
    @Override public boolean isExternalStorageAvailable() { return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()); }
    @Override public String getLocalStoragePath() { return localPath; }
    @Override public boolean isLocalStorageAvailable() { return true; }

    /** A local, external, absolute or class-path file; a local one lies in the app's files directory. */
    private class TypedFileHandle extends FileHandle {
        TypedFileHandle(String path, FileType type) {
            super(path, type);
        }

        @Override
        public File file() {
            // A local handle keeps its relative path in file, and only here is that path resolved
            // against the files directory, e.g. "save/a.json" becomes localPath followed by
            // "save/a.json"; the other types use FileHandle's own resolution.
            return type == FileType.Local ? new File(localPath, file.getPath()) : super.file();
        }

        @Override
        public FileHandle child(String name) {
            // The empty path is the root, so a child of it is just the name rather than "/name".
            return new TypedFileHandle(file.getPath().isEmpty() ? name : new File(file, name).getPath(), type);
        }

        @Override
        public FileHandle sibling(String name) {
            // Goes through parent() so that a sibling of a top-level file is resolved at the root.
            return parent().child(name);
        }

        @Override
        public FileHandle parent() {
            String parent = file.getParent();
            // A top-level path has no parent, so its parent is the empty root path, e.g.
            // "a.png".parent() gives "" and its child("b.png") gives "b.png".
            return new TypedFileHandle(parent == null ? "" : parent, type);
        }
    }

    /** A file in the app's assets. */
    private class AssetFileHandle extends FileHandle {
        AssetFileHandle(String path) {
            // Backslashes become slashes, so a path written with either separator names the same
            // asset.
            super(new File(path.replace('\\', '/')), FileType.Internal);
        }

        @Override
        public InputStream read() {
            try {
                return assets.open(file.getPath());
            } catch (IOException e) {
                // A missing or unreadable asset is reported as the libGDX runtime exception
                // instead of a checked IOException.
                throw new GdxRuntimeException("Error reading file: " + file + " (Internal)", e);
            }
        }

        /** Whether the asset's folder lists it, as a file or a folder. */
        @Override
        public boolean exists() {
            String parent = file.getParent();
            try {
                // The root folder is listed with the empty path, so a top-level asset such as
                // "a.png" is looked up there.
                String[] names = assets.list(parent == null ? "" : parent);
                return names != null && java.util.Arrays.asList(names).contains(file.getName());
            } catch (IOException e) {
                // A folder that cannot be listed counts as not existing.
                return false;
            }
        }

        @Override
        public boolean isDirectory() {
            String[] names = list0();
            // A folder needs both an entry in its parent's listing and at least one entry of its
            // own, so an empty asset folder reads as not a directory.
            return exists() && names != null && names.length > 0;
        }

        @Override
        public FileHandle child(String name) {
            // Joins with "/" rather than File's separator, keeping asset paths in the form the
            // AssetManager is given.
            return new AssetFileHandle(file.getPath().isEmpty() ? name : file.getPath() + "/" + name);
        }

        @Override
        public FileHandle sibling(String name) {
            return parent().child(name);
        }

        @Override
        public FileHandle parent() {
            String parent = file.getParent();
            return new AssetFileHandle(parent == null ? "" : parent);
        }

        @Override
        public FileHandle[] list() {
            String[] names = list0();
            // A path that cannot be listed gives an empty array, not null.
            FileHandle[] handles = new FileHandle[names == null ? 0 : names.length];
            for (int i = 0; i < handles.length; i++) {
                handles[i] = child(names[i]);
            }
            return handles;
        }

        private String[] list0() {
            try {
                return assets.list(file.getPath());
            } catch (IOException e) {
                return null;
            }
        }
    }
}
