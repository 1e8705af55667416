/*
 * Default FolderPolicy, in which each factory method switches on the integer policy code and
 * constructs a concrete folder class. Icons and controllers share codes 1 (V5), 3 (V5 no-title), 5
 * (online) and 10 (game). Code 6 has an icon case but no controller case, so it pairs
 * OnlineFolderIconNoTitle with the default V5FolderController. Unknown codes fall back to the V5
 * classes, and both element builders return FolderBackgroundView for every code.
 */
package com.milarix.launcherframework.views.folder.policy;

import com.android.launcher.sdk10.FolderInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.folder.FolderBackgroundView;
import com.milarix.launcherframework.views.folder.FolderController;
import com.milarix.launcherframework.views.folder.FolderElement;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.launcherframework.views.folder.V5FolderController;
import com.milarix.launcherframework.views.folder.V5FolderControllerNoTitle;
import com.milarix.launcherframework.views.folder.V5FolderIcon;
import com.milarix.launcherframework.views.folder.V5FolderIconNoTitle;
import com.milarix.launcherframework.views.folder.game.GameFolder;
import com.milarix.launcherframework.views.folder.game.GameFolderIcon;
import com.milarix.launcherframework.views.folder.online.OnlineFolderController;
import com.milarix.launcherframework.views.folder.online.OnlineFolderIcon;
import com.milarix.launcherframework.views.folder.online.OnlineFolderIconNoTitle;
import com.milarix.uiengine.nodes.Node;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 默认的文件夹策略，通过 FolderPolicyFactory 按类名反射加载
 */
public class a implements FolderPolicy{

	@Override
	public FolderIconView createFolderIcon(LauncherScene scene,int policy,FolderInfo itemInfo) {
		
		// Example: a policy of 6 yields OnlineFolderIconNoTitle, while 0, 2 or 4 reach the default
		// branch and yield V5FolderIcon, the same as code 1.
		switch (policy) {
		case 1:
			return new V5FolderIcon(scene, itemInfo);
		case 3:
			return new V5FolderIconNoTitle(scene, itemInfo);
		case 5:
			return new OnlineFolderIcon(scene, itemInfo);
		case 6:
			return new OnlineFolderIconNoTitle(scene, itemInfo);
		case 10:
			return new GameFolderIcon(scene, itemInfo);
		default:
			return new V5FolderIcon(scene, itemInfo);
		}
	}

	@Override
	public FolderController createFolderController(LauncherScene scene,int policy,FolderIconView folderInfo) {
		// Each controller constructor receives the FolderIconView itself rather than its
		// FolderInfo, despite the parameter name, so a controller is always built around an
		// existing icon.
		switch (policy) {
		case 1:
			return new V5FolderController(scene, folderInfo);
			
		case 3:
			return new V5FolderControllerNoTitle(scene, folderInfo);
			
		case 5:
			return new OnlineFolderController(scene, folderInfo);
			
		case 10:
			return new GameFolder(scene, folderInfo);
			
		default:
			return new V5FolderController(scene, folderInfo);
		}
	}

	@Override
	public FolderElement createFolderBackground(LauncherScene scene,int policy,Node viewport, TextureRegion bgRegion,Rect2 iconRect) {
		// Both branches build the same FolderBackgroundView from the viewport, texture region and
		// icon rectangle, so the policy code does not change the result.
		switch (policy) {
		case 1:
			return new FolderBackgroundView(scene, viewport, bgRegion, iconRect);
			
		default:
			return new FolderBackgroundView(scene, viewport, bgRegion, iconRect);
		}
	}

	@Override
	public FolderElement createFolderChild(LauncherScene scene,int policy,Node node ,Node viewport,Rect2 iconRect) {
        // Uses the node-based FolderBackgroundView constructor, which wraps the child node instead
        // of a texture region. As with the background builder, the policy code does not change the
        // result.
        switch(policy)
        {
           case 1:
        	   return new FolderBackgroundView(scene, node, viewport, iconRect);
           
           default:
        	   return new FolderBackgroundView(scene, node, viewport, iconRect);
        }
	}

	

}
