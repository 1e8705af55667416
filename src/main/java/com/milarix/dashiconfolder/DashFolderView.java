/*
 * Builds a full-screen folder panel with a white title near the top, an icon list over the lower
 * four fifths, and a black background at 80 percent opacity. The constructor builds the content,
 * but icons load only when setFolderInfo is called, which DashFolderManager does right after
 * construction.
 */
package com.milarix.dashiconfolder;

import com.badlogic.gdx.Gdx;
import com.milarix.launcherframework.dashbox.FolderDashInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.uiengine.nodes.ColorLayer;
import com.milarix.uiengine.nodes.ViewNode;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

public class DashFolderView extends ViewNode {
	private DashIconList iconList;
    /**
     * Title size scales with screen density: a density of 2 gives 50.
     */
    private final float titleSize=25*Gdx.graphics.getDensity();
    
	public DashFolderView(float[] imageSize, LauncherScene scene, FolderDashInfo folderinfo) {
		setSize(imageSize[0], imageSize[1]);
        ignoreAnchorPointForPosition(false);
        setAnchorPoint(0.5f, 0.5f);
        enableTouch();
        buildContent(scene, folderinfo);
        addBackground();
	}

	@Override
	public void dispose() {
		// The cache key comes from the folder last loaded into the icon list, so loadFolder must
		// have run before disposal.
		super.dispose();
		//删除全局中的保存
		DashFolderManager.getInstance().removeFolderView(iconList.getFolderInfo().id);
	}
	
    private void buildContent(LauncherScene scene, FolderDashInfo folderinfo) {
        //titles
    	TextLabel title = new TextLabel(folderinfo.getFolder().getTitle(), titleSize);
        title.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        title.ignoreAnchorPointForPosition(false);
        title.setAnchorPoint(0.5f, 0.5f);
        // Centred horizontally, one eighth of the height below the top: y = 1680 on a view 1920
        // high.
        title.setPosition(this.getWidth() / 2, this.getHeight() - getHeight() / 8);
        this.addChild(title);
        
      //icon container
        iconList=new DashIconList(scene, getWidth(), getHeight()*4f/5f);
        // Four fifths of the view's height, placed at the origin with the anchor ignored, so it
        // fills the bottom 1536 of 1920 pixels and leaves the top fifth to the title.
        iconList.ignoreAnchorPointForPosition(true);
        iconList.setPosition(0, 0);
        addChild(iconList);
    }

    
    private void addBackground(){
        ColorLayer view = new ColorLayer(com.badlogic.gdx.graphics.Color.BLACK);
        view.setSize(getWidth(),getHeight());
        view.ignoreAnchorPointForPosition(false);
        view.setAnchorPoint(0,0);
        view.setPosition(0,0);
        view.setOpacity(0.8f);
        // Covers the full view and is added after the content, but with z-order -20.
        addChild(view,-20);
    }

	public void setFolderInfo(FolderDashInfo dashFolderInfo) {
		// 加载数据
		if (iconList != null) {
			// iconList is created in the constructor, so the null check passes on any constructed
			// view.
			iconList.loadFolder(dashFolderInfo);
		}
	}
	
	
	
}
