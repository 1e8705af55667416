/*
 * Builds the drawer once, in the constructor: a backdrop across the whole drawer, a tab host whose
 * two tabs switch which of two vertical scroll pages is visible, and the two pages themselves.
 * Apps come through the base class's list, and each bindApps call rebuilds the first page's grid.
 * Items from addItems go into a separate list that rebuilds the second page. The tab host and both
 * pages must exist before reset runs, because reset selects a tab, toggles the pages and binds the
 * apps.
 */
package com.milarix.launcherframework.views.drawer;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutInfo;
import com.android.launcher.sdk10.ShortcutWidgetInfo;
import com.badlogic.gdx.graphics.Color;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.launcherframework.views.PressFeedbackView;
import com.milarix.launcherframework.views.TabFrame;
import com.milarix.launcherframework.views.TabHostView;
import com.milarix.uiengine.events.ClickEvent;
import com.milarix.uiengine.events.ViewClickListener;
import com.milarix.uiengine.nodes.ColorLayer;
import com.milarix.uiengine.nodes.ColorNode;
import com.milarix.uiengine.nodes.NodeGroup;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.nodes.UIView;
import com.milarix.uiengine.widgets.scrollable.UIScrollView;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.util.ArrayList;

/**
 * The app drawer over the whole stage: a tab bar at the top, under it the page of the tab chosen,
 * every installed app on the first and the shortcuts and widgets on the second, each a scrolling
 * grid of the desktop's columns. A tap on an item of the second tab closes the drawer and puts the
 * item on the desktop as the icon menu does.
 */
public class AppDrawer extends DrawerView implements TabFrame {
	private static final Color BACKDROP = new Color(0, 0, 0, 0.85f);
	private static final Color TAB = new Color(1, 1, 1, 0.1f);
	private static final Color TAB_SELECTED = new Color(1, 1, 1, 0.3f);
	private static final float TAB_HEIGHT = 48;
	private static final float TAB_TEXT = 16;

	/**
	 * The desktop's column count is read once, when the drawer is built.
	 */
	private final int columns = CellLayoutUtils.getCountX();
	/**
	 * This is kept apart from the base class's apps list, so that shortcuts and widgets never
	 * appear among the apps on the first tab.
	 */
	private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
	private final TabHostView tabHost;
	private final TabHostView.TabItem appTab;
	private final TabHostView.TabItem itemTab;
	private final UIScrollView appPage;
	private final UIScrollView itemPage;

	public AppDrawer(LauncherScene scene) {
		super(scene);
		setSize(scene.getWidth(), scene.getHeight());
		setName("app_drawer");
		// takes the touches that fall between the apps
		PressFeedbackView backdrop = new PressFeedbackView();
		backdrop.setSize(getWidth(), getHeight());
		backdrop.addChild(new ColorLayer(BACKDROP));
		// A z-order of -1 keeps the backdrop under the tab host and the pages, which are added
		// later at the default order.
		addChild(backdrop, -1);

		float density = scene.getContext().getResources().getDisplayMetrics().density;
		// The tab bar hangs from this line and the pages fill the space below it. For example,
		// with a height of 1920, an offset of 72 and a density of 3, the bar sits at y 1704 and is
		// 144 high, and the pages are 1704 high.
		float top = getHeight() - LauncherConfig.getTopOffset(scene.getContext());
		float tabHeight = TAB_HEIGHT * density;
		tabHost = new TabHostView(this, TabLocation.Top);
		tabHost.setSize(getWidth(), tabHeight);
		// The position set on the next line then places the bar's lower-left corner.
		tabHost.ignoreAnchorPointForPosition(true);
		tabHost.setPosition(0, top - tabHeight);
		tabHost.initViews();
		appTab = createTab(scene.getContext().getString(R.string.lf_all_apps), TAB_TEXT * density);
		itemTab = createTab(scene.getContext().getString(R.string.lf_drawer_items), TAB_TEXT * density);
		ArrayList<TabHostView.TabItem> tabs = new ArrayList<TabHostView.TabItem>();
		tabs.add(appTab);
		tabs.add(itemTab);
		tabHost.setTabItems(tabs);
		addChild(tabHost);

		// Both pages share one size and one place, so only their visibility tells them apart.
		appPage = createPage(top - tabHeight);
		itemPage = createPage(top - tabHeight);
		reset();
	}

	private TabHostView.TabItem createTab(String title, float textSize) {
		// The selected background is passed first, then the normal one, and no icon is given.
		return new TabHostView.TabItem(TabLocation.Top, createTabBackground(TAB_SELECTED), createTabBackground(TAB), null,
				new TextLabel(title, textSize));
	}

	/**
	 * A tab's background of one colour, taking the touches on the tab.
	 */
	private UIView createTabBackground(Color color) {
		final ColorNode fill = new ColorNode(color, 1, 1);
		UIView background = new UIView() {
			@Override
			protected void sizeChanged() {
				super.sizeChanged();
				// The fill is resized here so that it keeps covering the tab whenever the tab host
				// resizes the tab.
				fill.setSize(getWidth(), getHeight());
				fill.setPosition(getWidth() / 2, getHeight() / 2);
			}
		};
		background.setAnchorPoint(0.5f, 0.5f);
		background.addChild(fill);
		background.enableTouch();
		return background;
	}

	private UIScrollView createPage(float height) {
		UIScrollView page = new UIScrollView();
		page.setVerticalScrollEnabled(true);
		page.setHorizontalScrollEnabled(false);
		page.ignoreAnchorPointForPosition(true);
		page.setSize(getWidth(), height);
		page.setPosition(0, 0);
		addChild(page);
		return page;
	}

	@Override
	public void showTab(TabHostView.TabItem tab) {
		// A tab that is neither of the two hides both pages.
		appPage.setVisible(tab == appTab);
		itemPage.setVisible(tab == itemTab);
	}

	@Override
	public void addItems(ArrayList<ShortcutWidgetInfo> list) {
		// Each call adds to the list without removing repeats, then rebuilds the whole grid.
		items.addAll(list);
		itemPage.setContentNode(createPageContent(items));
	}

	@Override
	protected void bindApps() {
		appPage.setContentNode(createPageContent(apps));
	}

	/**
	 * An item's icon takes the item's tap.
	 */
	@Override
	protected DrawerWidgetView createIcon(ShortcutInfo info) {
		DrawerWidgetView icon = super.createIcon(info);
		// The icon is null when no atlas region could be found for the item. Only shortcut or
		// widget items get this listener, on top of the one the base class set.
		if (icon != null && info instanceof ShortcutWidgetInfo) {
			icon.setOnClickListener(itemClickListener);
		}
		return icon;
	}

	private final ViewClickListener itemClickListener = new ViewClickListener() {
		@Override
		public void onClick(NodeGroup view, ClickEvent event) {
			// The drawer's parent is hidden before the menu manager adds the item's pending info.
			getParentNode().setVisible(false);
			scene.getLauncher().getMenuManager().addItem(
					((ShortcutWidgetInfo) ((DrawerWidgetView) view).getItemInfo()).pendingInfo);
		}
	};

	/**
	 * The grid across the page's middle.
	 */
	private UINode createPageContent(ArrayList<ItemInfo> list) {
		UINode grid = createGrid(list, columns);
		UINode content = new UINode();
		content.setSize(getWidth(), grid.getHeight());
		grid.ignoreAnchorPointForPosition(true);
		// This centres the grid across the page. For example, with a width of 1080 and 4 columns
		// of 240, the grid is 960 wide and x is 60.
		grid.setPosition((getWidth() - grid.getWidth()) / 2, 0);
		content.addChild(grid);
		return content;
	}

	/**
	 * The apps' tab, at its top.
	 */
	@Override
	public void reset() {
		tabHost.selectTab(appTab);
		showTab(appTab);
		// The apps page gets a freshly built content node on every reset.
		bindApps();
	}
}
