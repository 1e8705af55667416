package com.milarix.launcherframework.views.folder;

/**
 * The open view of a folder.
 */
public interface FolderController {
}
