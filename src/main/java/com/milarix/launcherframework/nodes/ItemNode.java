package com.milarix.launcherframework.nodes;

import android.content.SharedPreferences;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;
import com.milarix.uiengine.nodes.ViewNode;

/**
 * A node of the desktop that shows one item: its main node (made by createNode) over its content
 * view, which holds the icon's shadow when the item has one. The node is named after the item's
 * title.
 */
public class ItemNode extends ViewNode {
	protected ItemInfo itemInfo;
	protected Node nodeView;
	protected UIView contentNode;
	protected boolean needShadow;

	public ItemNode() {
		this(false);
	}

	public ItemNode(boolean needShadow) {
		this.needShadow = needShadow;
		contentNode = new UIView();
		contentNode.ignoreAnchorPointForPosition(true);
		addChild(contentNode, -1);
		if (needShadow) {
			TextureRegion shadow = AtlasResources.findRegion("launcher.atlas", "lq_shadow");
			if (shadow != null) {
				Sprite shadowSprite = new Sprite(shadow);
				shadowSprite.setAnchorPoint(0.5f, 0f);
				contentNode.addChild(shadowSprite);
			}
		}
		createNode();
	}

	/**
	 * Makes the node that shows the item.
	 */
	protected Node createNode() {
		nodeView = new Node();
		addChild(nodeView);
		return nodeView;
	}

	/**
	 * Lays the content view out across the node's width, the shadow at its foot.
	 */
	protected void updateLayout() {
		contentNode.setSize(getWidth(), getHeight());
		for (Node child : contentNode.getChildren()) {
			child.setPosition(getWidth() / 2, 0);
		}
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		if (contentNode != null) {
			updateLayout();
		}
	}

	public void setItemInfo(ItemInfo info) {
		itemInfo = info;
		CharSequence title = null;
		if (info instanceof ShortcutInfo) {
			title = ((ShortcutInfo) info).title;
		} else if (info instanceof ShortcutData) {
			title = ((ShortcutData) info).title;
		}
		if (title != null) {
			setName(title.toString());
		}
	}

	public ItemInfo getItemInfo() {
		return itemInfo;
	}

	public UIView getContentNode() {
		return contentNode;
	}

	/**
	 * Runs the callback once the item's icon is in place, as a click does before the item starts.
	 */
	public void loadIcon(SharedPreferences appConfig, Runnable callback) {
		callback.run();
	}
}
