package com.milarix.launcherframework.views.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.resources.theme.ThemeResources;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.menu.animation.MenuAnimation;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.menuview.MenuItem;
import com.milarix.uiengine.widgets.menuview.MenuView;

import java.util.ArrayList;

/**
 * A menu over the foot of the desktop, the scene's width. Its config file, on the engine's search
 * paths, names the atlas of its icons, may give its height (dp), and lists its items (a string
 * name as title and an icon each); the subclass reads the root's own attributes
 * (parseMenuConfig) and lays the items out in the item container (createMenuItems). A click on
 * an item goes to the subclass, when it hears item clicks, and then to the close listener.
 */
public abstract class BaseMenu extends UINode {

	/**
	 * Lays its items out in centred rows.
	 */
	public static class ItemContainer extends UINode {

		public ItemContainer() {
			setAnchorPoint(0.5f, 0.5f);
		}

		/**
		 * Row r holds rowColumns[r] of the items in order, each centred in its share of the width;
		 * the rows run down from the top with spaceHeight between them.
		 */
		public void layoutItems(int[] rowColumns, float spaceHeight) {
			int index = 0;
			float top = getHeight();
			for (int row = 0; row < rowColumns.length && index < getChildrenCount(); row++) {
				float rowHeight = 0;
				float cellWidth = getWidth() / rowColumns[row];
				for (int column = 0; column < rowColumns[row] && index < getChildrenCount(); column++) {
					Node item = getChildAt(index++);
					rowHeight = Math.max(rowHeight, item.getHeight());
					float left = cellWidth * column + (cellWidth - item.getWidth()) / 2;
					float bottom = top - item.getHeight();
					if (!item.isIgnoreAnchorPointForPosition()) {
						left += item.getOriginX();
						bottom += item.getOriginY();
					}
					item.setPosition(left, bottom);
				}
				top -= rowHeight + spaceHeight;
			}
		}
	}

	protected final LauncherScene scene;
	protected float menuHeight;
	protected final ItemContainer itemContainer = new ItemContainer();
	private MenuCloseListener closeListener;

	public BaseMenu(LauncherScene scene) {
		this.scene = scene;
		ignoreAnchorPointForPosition(true);
		addChild(itemContainer);
		// a tap on the menu's free parts stays with the menu
		enableTouch();
	}

	/**
	 * Builds the menu from its config file.
	 */
	public void loadConfig(String file) {
		XmlReader.Element root = ThemeResources.loadRoot(file);
		String atlas = root.getAttribute("atlas", null);
		if (root.getAttribute("height", null) != null) {
			setHeight(root.getFloatAttribute("height") * Gdx.graphics.getDensity());
		}
		parseMenuConfig(root, atlas);
		ArrayList<MenuItemInfo> items = new ArrayList<MenuItemInfo>();
		ResourceLookup res = ResourceLookup.getInstance();
		for (XmlReader.Element element : root.getChildrenByName("item")) {
			MenuItemInfo item = new MenuItemInfo();
			item.title = res.getString(element.getAttribute("title"));
			item.iconName = element.getAttribute("icon");
			items.add(item);
		}
		createMenuItems(items, atlas);
	}

	public void setHeight(float height) {
		menuHeight = height;
		setSize(getWidth(), height);
	}

	protected float getMenuHeight() {
		return menuHeight;
	}

	protected void parseMenuConfig(XmlReader.Element rootObject, String packerPath) {
	}

	protected abstract void createMenuItems(ArrayList<MenuItemInfo> itemList, String packerPath);

	/**
	 * How the menu comes up; null shows it at once.
	 */
	protected MenuAnimation createMenuAnimation() {
		return new MenuAnimation();
	}

	public void setOnMenuCloseListener(MenuCloseListener listener) {
		closeListener = listener;
	}

	/**
	 * Shows the menu at the foot of the scene.
	 */
	public void show() {
		setPosition(0, 0);
		MenuAnimation animation = createMenuAnimation();
		if (animation != null) {
			animation.show(this);
		}
	}

	void onItemClicked(MenuItem item) {
		if (this instanceof MenuView.OnItemClickListener) {
			((MenuView.OnItemClickListener) this).onItemClick(item);
		}
		notifyClose();
	}

	/**
	 * The menu is done with: the close listener hears it.
	 */
	protected void notifyClose() {
		if (closeListener != null) {
			closeListener.onMenuClose();
		}
	}
}
