package com.milarix.launcherframework.views;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.graphics.Color;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.uiengine.nodes.ColorNode;
import com.milarix.uiengine.widgets.draglayer.DragObject;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

/**
 * The bar at the top of the desktop that shows while an icon is dragged: an icon dropped on it
 * is taken off the desktop.
 */
public class DeleteDropTarget extends AbsDropTarget {
	private static final Color BACKGROUND = new Color(0.8f, 0.1f, 0.1f, 0.6f);

	public DeleteDropTarget(LauncherScene scene, float width, float height) {
		super(scene);
		setSize(width, height);
		setName("delete_target");
		ColorNode background = new ColorNode(BACKGROUND, width, height);
		background.ignoreAnchorPointForPosition(true);
		addChild(background);
		TextLabel label = new TextLabel(scene.getContext().getString(R.string.lf_delete), height / 3);
		label.setPosition(width / 2, height / 2);
		addChild(label);
		setVisible(false);
	}

	public void setActive(boolean active) {
		this.active = active;
		setVisible(active);
	}

	/**
	 * A drag starts: the bar shows.
	 */
	@Override
	public void prepareDrop() {
		setActive(true);
	}

	@Override
	public boolean acceptsDrop(DragObject dragObject) {
		return dragObject.info instanceof ShortcutInfo;
	}

	@Override
	public void onDrop(DragObject dragObject) {
		LauncherModel.deleteItemFromDatabase(scene.getContext(), (ItemInfo) dragObject.info);
		dragObject.view.dispose();
	}
}
