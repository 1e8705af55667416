package com.milarix.launcherframework.views.folder;

/**
 * A folder's icon as the scene opens it.
 */
public interface FolderIconContract {
}
