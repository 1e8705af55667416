/*
 * Contract for building the parts of a folder: its icon, the controller built around that icon,
 * per-child elements and the background element. Every method also takes the scene and an integer
 * policy code, so one implementation can choose among several view families by that code.
 */
package com.milarix.launcherframework.views.folder.policy;

import com.android.launcher.sdk10.FolderInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.folder.FolderController;
import com.milarix.launcherframework.views.folder.FolderElement;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.uiengine.nodes.Node;

public interface FolderPolicy {
	
	public FolderIconView createFolderIcon(LauncherScene scene,int policy,FolderInfo folderInfo);
	
	public FolderController createFolderController(LauncherScene scene,int policy,FolderIconView folderIcon);
	
	public FolderElement createFolderChild(LauncherScene scene,int policy,Node node ,Node viewport,Rect2 iconRect);
	
	public FolderElement createFolderBackground(LauncherScene scene,int policy,Node viewport, TextureRegion bgRegion,Rect2 iconRect);
}
