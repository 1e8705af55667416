package com.milarix.launcherframework.views.drawer.folder;

import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.drawer.DrawerView;
import com.milarix.uiengine.nodes.UINode;

/**
 * The apps of an open folder in rows of the folder's columns, as large as they need.
 */
public class FolderDrawerView extends DrawerView {
	private final int columns;

	public FolderDrawerView(LauncherScene scene, int columns) {
		super(scene);
		this.columns = columns;
	}

	@Override
	protected void bindApps() {
		removeAllChildren();
		UINode grid = createGrid(apps, columns);
		grid.ignoreAnchorPointForPosition(true);
		setSize(columns * scene.getCellWidth(), grid.getHeight());
		addChild(grid);
	}

	@Override
	public void reset() {
	}
}
