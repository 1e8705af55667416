/*
 * Builds the scene node for one widget entry in the app drawer: a preview sprite from a
 * TextureRegion, a title label and, for most entries, a span label such as " 4 x 2". setItemInfo
 * must run first with a PendingAddItemInfo, since it supplies the title and span text.
 * buildContent then creates the icon and title containers, and updateCellLayout places the title
 * according to titleAlignment. Subclasses may supply a custom view, which getContentNode prefers
 * over the icon container, and a background node.
 */
package com.milarix.launcherframework.nodes;

import android.content.res.Resources;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.PendingAddItemInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.TextRegionFactory;
import com.milarix.uiengine.nodes.UIBackgroundNode;
import com.milarix.uiengine.nodes.UIContainerNode;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.nodes.UISprite;
import com.milarix.uiengine.widgets.textfactory.TextAlignUtils;
import com.milarix.uiengine.widgets.textfactory.TextEllipsisFactory;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

public class DrawerWidgetNode extends LauncherItemNode {
	
	protected UIContainerNode iconContainer;
	protected UISprite iconNode;
	protected TextLabel titleLabel;
	protected UIContainerNode titleContainer;
	protected UINode sizeLabel;
	protected String sizeText;
	protected String title;
	protected UISprite customView;
	protected UIBackgroundNode background;
	
	protected String name;
	
	protected boolean loaded = false;
	protected boolean pendingUpdate = false;
	
	protected boolean dirty = false;
	protected boolean resized = false;
	
	/**
	 * Takes one of left_top, left_bottom, right_top, right_bottom or center_top; any other value
	 * leaves the title where buildContent put it.
	 */
	protected String titleAlignment = "left_top";
	
	protected LauncherScene scene;
	
	protected TextureRegion widgetRegion, widgetTitleBg;
	/**
	 * -1 marks the preview size as unknown until the constructor reads it from the region.
	 */
	protected int regionWidth = -1, regionHeight = -1;
	
	public DrawerWidgetNode(LauncherScene scene, TextureRegion region, TextureRegion titleBg) {
		this.scene = scene;
		widgetRegion = region;
		widgetTitleBg = titleBg;
		
		// Fields are initialised before this body runs, so this check always passes here. A null
		// region returns early, leaving the size at -1 and skipping the line that enables touch.
		if (regionWidth == -1 || regionHeight == -1) {
			if (widgetRegion == null) {
				return;
			}
			regionWidth = widgetRegion.getRegionWidth();
			regionHeight = widgetRegion.getRegionHeight();
		}
		
		// touch
		mTouchEnabled = true;
	}
	
	public DrawerWidgetNode(LauncherScene scene, String name, TextureRegion region, TextureRegion titleBg) {
		this(scene, region, titleBg);
		this.name = name;
	}
	
	@Override
	public void setItemInfo(ItemInfo info) {
		
		if (!(info instanceof PendingAddItemInfo)) {
			throw new RuntimeException("the info from Drawer Widget must be PendingAddItemInfo");
		}
		
		super.setItemInfo(info);
		
		PendingAddItemInfo pendingInfo = (PendingAddItemInfo)info;
		
		// Builds the span label text; for example, spanX 4 and spanY 2 give " 4 x 2".
		sizeText = " " + pendingInfo.spanX +" x " +  pendingInfo.spanY;
		title = pendingInfo.title;
	}
	
	public void setTitleAlignment(String alignment) {
		titleAlignment = alignment;
	}

	@Override
	public UINode getContentNode() {
		// createCustomView is called again on every request, and the default returns null, so the
		// icon container is used. That container stays null until buildContent has run with a
		// region.
		customView = createCustomView();
		return customView != null ? customView : iconContainer;
	}

	@Override
	public void updateCellLayout(int cellWidth, int cellHeight, int widthGap, int heightGap, boolean invertHorizontally, int colCount) {
		super.updateCellLayout(cellWidth, cellHeight, widthGap, heightGap, invertHorizontally, colCount);
		// Nothing moves unless the title is visible and buildContent has created the icon and
		// title nodes.
		if (mTitleVisible && iconNode != null && titleLabel != null) {
			if ("left_top".equals(titleAlignment)) {
				float titleLeft = scene.getContext().getResources().getDimension(R.dimen.lf_drawer_widget_title_margin_left);
				titleLabel.setHorizontalAlignment(1);
				// Setting x to half the label width plus the margin puts the label's left edge at
				// the margin when the label is anchored at its centre. For example, width 100 and
				// margin 8 give x = 58.
				titleLabel.setPosition(titleLabel.getWidth() / 2 + titleLeft, cellHeight - titleLabel.getHeight() / 2);
				if (sizeLabel != null) {
					sizeLabel.setPosition(sizeLabel.getWidth() / 2 + titleLeft, titleLabel.getY() - titleLabel.getHeight());
					// The icon is shifted down by one title height only when a span label also
					// sits under the title.
					iconNode.setPosition(getWidth() / 2, getHeight() / 2 - titleLabel.getHeight());
				}
				
			} else if ("left_bottom".equals(titleAlignment)) {
				titleLabel.setHorizontalAlignment(1);
				titleLabel.setPosition(titleLabel.getWidth() / 2, 0);
				
			} else if ("right_top".equals(titleAlignment)) {
				titleLabel.setHorizontalAlignment(2);
				titleLabel.setPosition(cellWidth - titleLabel.getWidth() / 2, cellHeight - titleLabel.getHeight());
				
			} else if ("right_bottom".equals(titleAlignment)) {
				titleLabel.setHorizontalAlignment(2);
				titleLabel.setPosition(cellWidth - titleLabel.getWidth() / 2, 0);
				
			} else if ("center_top".equals(titleAlignment)) {
				titleLabel.setPosition(cellWidth / 2, cellHeight - titleLabel.getHeight());
				
			}
		}
	}
	
	@Override
	public void dispose() {
		if (customView != null && !customView.isDisposed()) {
			// The custom view is freed before super.dispose, and the field is cleared so a
			// repeated dispose does not free it again.
			customView.dispose();
		}
		customView = null;
		super.dispose();
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	public void buildContent(int width, TextureRegion bg) {
		
		Resources r = scene.getContext().getResources();
		float sizeTextFontSize = r.getDimension(R.dimen.lf_widget_fontSize);
		
		if (widgetRegion != null) {
			int iconWidth = BitmapUtils.getIconMaxWidth();
			int iconHeight = BitmapUtils.getIconMaxHeight();
			int alignment = TextAlignUtils.getAlignment(1, 1);
			
			iconContainer = new UIContainerNode();
			iconContainer.setSize(iconWidth, iconHeight);
			
			iconNode = new UISprite(widgetRegion);
			iconNode.setSize(regionWidth, regionHeight);
			
			iconContainer.addChild(iconNode);

			titleContainer = new UIContainerNode();
			
			TextEllipsisFactory factory = new TextEllipsisFactory();
			// The title label is limited to 70% of the given width; for example, 140 of 200
			// pixels.
			titleLabel = new TextLabel(title, "Droid Sans Fallback", sizeTextFontSize, width * 0.7f, 0, alignment, alignment, factory);
			titleContainer.addChild(titleLabel);
			titleContainer.setSize(width, titleLabel.getHeight());
			
			// The entry titled with the drawer_all_widget string gets no span label.
			if (!r.getString(R.string.drawer_all_widget).equals(title)) {
				sizeLabel = new UISprite(TextRegionFactory.create(sizeText));
				titleContainer.addChild(sizeLabel);
			}
			
			addChild(iconContainer);
			addChild(titleContainer);
			
		}
	}
	
	public void resetFlags() {
		loaded = false;
		dirty = false;
		resized = false;
	}
	
	public UISprite createCustomView() {
		return null;
	}
	
	/**
	 * 创建背景节点，默认返回null
	 */
	protected UIBackgroundNode createBackgroundNode() {
		return null;
	}
	
	protected void addBackgroundNode() {
		background = createBackgroundNode();
		if (background != null) {
			background.setName("HSDrawerWidgetView_bg");
			background.ignoreAnchorPointForPosition(true);
			// Z order -1 draws the background below children added at a higher z order.
			addChild(background, -1);
		}
	}
}
