/*
 * Static entry point that forwards every folder-construction call to one FolderPolicy instance.
 * That instance is created once, when this class is initialised, by loading class a from the same
 * package by name and calling its no-argument constructor. The policy code is passed through
 * unchanged, and the factory adds no logic of its own. If loading, instantiation or the cast
 * fails, class initialisation throws, so every later use of the factory fails as well.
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

public class  FolderPolicyFactory {
	private final static FolderPolicy policy;
	static {
        Class<?> cls = null;
        try {
            // Because the class is loaded by name, it is linked only at run time. A missing class
            // therefore shows up here as ClassNotFoundException, wrapped in a RuntimeException.
            cls = Class.forName("com.milarix.launcherframework.views.folder.policy.a");
            policy = (FolderPolicy) cls.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("com.milarix.launcherframework.views.folder.policy.FolderPolicy could not be loaded", e);
        } catch (InstantiationException e) {
        	throw new RuntimeException("com.milarix.launcherframework.views.folder.policy.FolderPolicy could not be instantiated", e);
        } catch (IllegalAccessException e) {
        	throw new RuntimeException("com.milarix.launcherframework.views.folder.policy.FolderPolicy could not be instantiated", e);
        }


    }
	
	public static FolderIconView createFolderIcon(LauncherScene scene,int policy,FolderInfo folderInfo){
		return FolderPolicyFactory.policy.createFolderIcon(scene, policy, folderInfo);
	}
	
	/**
	 * The parameter order differs from the interface: folderIcon comes before policy here, and the
	 * forwarding call reorders them.
	 */
	public static FolderController createFolderController(LauncherScene scene,FolderIconView folderIcon,int policy){
		return FolderPolicyFactory.policy.createFolderController(scene, policy, folderIcon);
	}
	
	public static FolderElement createFolderChild(LauncherScene scene,int policy,Node node ,Node viewport,Rect2 iconRect){
        return FolderPolicyFactory.policy.createFolderChild(scene, policy, node, viewport, iconRect);
	}
	
	public static FolderElement createFolderBackground(LauncherScene scene,int policy,Node viewport, TextureRegion bgRegion,Rect2 iconRect){
		return FolderPolicyFactory.policy.createFolderBackground(scene, policy, viewport, bgRegion, iconRect);
	}

}
