package com.milarix.launcherframework.views.folder;

import com.milarix.uiengine.nodes.UIView;

/**
 * A part of an open folder (its background, its content) that grows out of the folder's icon
 * when the folder opens and shrinks back into it when the folder closes.
 */
public abstract class FolderElement extends UIView {

	public abstract void open();

	/**
	 * done runs once the element is back in the icon.
	 */
	public abstract void close(Runnable done);
}
