package com.milarix.launcherframework.views.folder;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.drawer.folder.FolderDrawerView;
import com.milarix.launcherframework.views.folder.policy.FolderPolicyFactory;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.util.ArrayList;

/**
 * The open V5 folder: a panel in the middle of the stage with the folder's title over a grid of
 * its apps, grown out of the folder's icon. The folder configuration gives the grid's columns,
 * the panel's background (an atlas and a region in it), its padding and the title's size (dp).
 */
public class V5FolderController implements FolderController {
	/** Over the desktop, under the drag layer. */
	private static final int FOLDER_Z = 50;

	protected final LauncherScene scene;
	protected final FolderIconView folderIcon;
	private FolderView folderView;

	public V5FolderController(LauncherScene scene, FolderIconView folderIcon) {
		this.scene = scene;
		this.folderIcon = folderIcon;
	}

	@Override
	public void open() {
		FolderInfo info = (FolderInfo) folderIcon.getItemInfo();
		XmlReader.Element config = folderIcon.getFolderConfig();
		int policy = config.getIntAttribute("policy", 1);
		float density = scene.getContext().getResources().getDisplayMetrics().density;
		float padding = config.getFloatAttribute("padding", 12) * density;

		FolderDrawerView apps = new FolderDrawerView(scene, config.getIntAttribute("columns", 3));
		apps.setApps(new ArrayList<ItemInfo>(info.contents));
		TextLabel title = createTitle(info, config.getFloatAttribute("title_size", 16) * density);
		float titleHeight = title != null ? title.getHeight() + padding : 0;

		Node viewport = new Node();
		viewport.setSize(apps.getWidth() + padding * 2, apps.getHeight() + titleHeight + padding * 2);
		viewport.setPosition((scene.getWidth() - viewport.getWidth()) / 2, (scene.getHeight() - viewport.getHeight()) / 2);

		UINode content = new UINode();
		content.setSize(viewport.getWidth(), viewport.getHeight());
		apps.ignoreAnchorPointForPosition(true);
		apps.setPosition(padding, padding);
		content.addChild(apps);
		if (title != null) {
			title.ignoreAnchorPointForPosition(false);
			title.setAnchorPoint(0.5f, 0.5f);
			title.setPosition(viewport.getWidth() / 2, viewport.getHeight() - padding - title.getHeight() / 2);
			content.addChild(title);
		}

		// the icon on the stage, from its lower-left corner
		float[] corner = folderIcon.convertToWorldSpace(0, 0);
		Rect2 iconRect = new Rect2((int) corner[0], (int) corner[1], (int) (folderIcon.getWidth() * folderIcon.getScaleX()),
				(int) (folderIcon.getHeight() * folderIcon.getScaleY()));
		String atlas = config.getAttribute("atlas", null);
		TextureRegion background = atlas != null ? AtlasResources.findRegion(atlas, config.getAttribute("background", ""))
				: null;

		folderView = new FolderView(scene);
		folderView.addElement(FolderPolicyFactory.createFolderBackground(scene, policy, viewport, background, iconRect));
		folderView.addElement(FolderPolicyFactory.createFolderChild(scene, policy, content, viewport, iconRect));
		scene.addChild(folderView, FOLDER_Z);
		folderView.open();
	}

	@Override
	public void close() {
		if (folderView != null) {
			folderView.close();
			folderView = null;
		}
	}

	/**
	 * The folder's title over its apps.
	 */
	protected TextLabel createTitle(FolderInfo info, float size) {
		return new TextLabel(String.valueOf(info.title), size);
	}
}
