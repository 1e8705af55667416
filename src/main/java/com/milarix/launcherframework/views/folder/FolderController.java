package com.milarix.launcherframework.views.folder;

/**
 * The open view of a folder, as the scene opens and closes it.
 */
public interface FolderController {

	/**
	 * Shows the folder over the desktop.
	 */
	public void open();

	/**
	 * Takes the folder off the desktop.
	 */
	public void close();
}
