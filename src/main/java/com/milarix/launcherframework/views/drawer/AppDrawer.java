package com.milarix.launcherframework.views.drawer;

import com.badlogic.gdx.graphics.Color;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.views.PressFeedbackView;
import com.milarix.uiengine.nodes.ColorLayer;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.scrollable.UIScrollView;

/**
 * The app drawer over the whole stage: every installed app in a scrolling grid of the desktop's
 * columns, under the status bar.
 */
public class AppDrawer extends DrawerView {
	private static final Color BACKDROP = new Color(0, 0, 0, 0.85f);

	private final int columns = CellLayoutUtils.getCountX();
	private final UIScrollView appPage;

	public AppDrawer(LauncherScene scene) {
		super(scene);
		setSize(scene.getWidth(), scene.getHeight());
		setName("app_drawer");
		// takes the touches that fall between the apps
		PressFeedbackView backdrop = new PressFeedbackView();
		backdrop.setSize(getWidth(), getHeight());
		backdrop.addChild(new ColorLayer(BACKDROP));
		addChild(backdrop, -1);

		appPage = new UIScrollView();
		appPage.setVerticalScrollEnabled(true);
		appPage.setHorizontalScrollEnabled(false);
		appPage.ignoreAnchorPointForPosition(true);
		appPage.setSize(getWidth(), getHeight() - LauncherConfig.getTopOffset(scene.getContext()));
		appPage.setPosition(0, 0);
		addChild(appPage);
		reset();
	}

	/**
	 * The grid across the page's middle.
	 */
	@Override
	protected void bindApps() {
		UINode grid = createGrid(apps, columns);
		UINode content = new UINode();
		content.setSize(getWidth(), grid.getHeight());
		grid.ignoreAnchorPointForPosition(true);
		grid.setPosition((getWidth() - grid.getWidth()) / 2, 0);
		content.addChild(grid);
		appPage.setContentNode(content);
	}

	@Override
	public void reset() {
		bindApps();
	}
}
