package com.milarix.launcherframework.views.folder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.actions.interval.ParallelAction;
import com.milarix.uiengine.actions.interval.ScaleToAction;
import com.milarix.uiengine.nodes.ColorNode;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.milarix.uiengine.nodes.Node;

/**
 * An element of an open folder over the folder's viewport (the panel's place on the stage): the
 * folder's background image stretched over it, or a node laid out in it. It opens from the icon's
 * rect (on the stage, from its lower-left corner) and closes back into it; it takes the touches
 * that fall on it.
 */
public class FolderBackgroundView extends FolderElement {
	private static final float DURATION = 0.2f;
	private static final int INSET = 8;
	private static final Color PLAIN = new Color(0.2f, 0.2f, 0.2f, 0.9f);

	protected final Node viewport;
	protected final Rect2 iconRect;

	public FolderBackgroundView(LauncherScene scene, Node viewport, TextureRegion bgRegion, Rect2 iconRect) {
		this(scene, background(viewport, bgRegion), viewport, iconRect);
	}

	public FolderBackgroundView(LauncherScene scene, Node node, Node viewport, Rect2 iconRect) {
		this.viewport = viewport;
		this.iconRect = iconRect;
		setSize(viewport.getWidth(), viewport.getHeight());
		setAnchorPoint(0.5f, 0.5f);
		node.ignoreAnchorPointForPosition(true);
		node.setPosition(0, 0);
		addChild(node);
		enableTouch();
	}

	private static Node background(Node viewport, TextureRegion bgRegion) {
		Node node = bgRegion != null ? new NinePatchSprite(bgRegion, INSET, INSET, INSET, INSET)
				: new ColorNode(PLAIN, 1, 1);
		node.setSize(viewport.getWidth(), viewport.getHeight());
		return node;
	}

	@Override
	public void open() {
		setPosition(iconRect.left + iconRect.width / 2f, iconRect.top + iconRect.height / 2f);
		setScale((float) iconRect.width / getWidth());
		runTo(1, viewport.getX() + getWidth() / 2, viewport.getY() + getHeight() / 2, null);
	}

	@Override
	public void close(Runnable done) {
		runTo((float) iconRect.width / getWidth(), iconRect.left + iconRect.width / 2f, iconRect.top + iconRect.height / 2f,
				done);
	}

	private void runTo(float scale, float x, float y, final Runnable done) {
		ParallelAction action = ParallelAction.create(ScaleToAction.create(DURATION, scale),
				MoveToAction.create(DURATION, x, y));
		if (done != null) {
			action.setListener(new UIAction.ListenerAdapter() {
				@Override
				public void onActionStop(UIAction a) {
					// the scene changes after this frame's update
					Gdx.app.postRunnable(done);
				}
			});
		}
		stopAllActions();
		runAction(action);
	}
}
