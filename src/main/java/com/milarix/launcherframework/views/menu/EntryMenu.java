package com.milarix.launcherframework.views.menu;

import android.graphics.Bitmap;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.graphics.FileTexture;
import com.milarix.uiengine.graphics.UIGraphics2D;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.nodes.UISprite;
import com.milarix.uiengine.widgets.scrollable.UIScrollView;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.util.ArrayList;

/**
 * A menu of entries side by side in a row that scrolls sideways, each a picture over its title;
 * a tap on an entry does what it stands for, and the menu is done. The subclass adds the entries.
 */
public abstract class EntryMenu extends BaseMenu {
	private final UIScrollView scroller = new UIScrollView();
	private final UINode row = new UINode();
	protected float entryWidth;
	protected float fontSize;

	public EntryMenu(LauncherScene scene) {
		super(scene);
		setSize(scene.getWidth(), 0);
		fontSize = 14 * scene.getContext().getResources().getDisplayMetrics().density;
		scroller.setVerticalScrollEnabled(false);
		scroller.ignoreAnchorPointForPosition(true);
		addChild(scroller);
	}

	@Override
	protected void createMenuItems(ArrayList<MenuItemInfo> itemList, String packerPath) {
		entryWidth = getMenuHeight() * 0.75f;
		scroller.setSize(getWidth(), getMenuHeight());
		addEntries(packerPath);
		row.setSize(Math.max(getWidth(), row.getChildrenCount() * entryWidth), getMenuHeight());
		scroller.setContentNode(row);
	}

	/**
	 * Adds the menu's entries from what it offers; the atlas holds the pictures the menu draws
	 * for entries without one of their own.
	 */
	protected abstract void addEntries(String atlas);

	/**
	 * Puts the entry next in the row; a tap on it runs the action.
	 */
	protected void addEntry(Node entry, final Runnable action) {
		entry.ignoreAnchorPointForPosition(true);
		entry.setPosition(row.getChildrenCount() * entryWidth, 0);
		entry.enableTouch();
		entry.setOnClickListener(new ClickListener() {
			@Override
			public void onClick(Node node, UITouchEvent event) {
				action.run();
				notifyClose();
			}
		});
		row.addChild(entry);
	}

	/**
	 * An entry of the row's cell size: the picture fitted into its upper part, the title under it.
	 * The entry is named as given.
	 */
	protected Node createEntry(String name, TextureRegion picture, String title) {
		UINode entry = new UINode();
		entry.setName(name);
		entry.setSize(entryWidth, getMenuHeight());
		TextLabel label = new TextLabel(title, fontSize);
		label.setPosition(entryWidth / 2, label.getHeight());
		entry.addChild(label);
		UISprite sprite = new UISprite(picture);
		float room = Math.min(entryWidth, getMenuHeight() - 2 * label.getHeight()) * 0.8f;
		float scale = room / Math.max(sprite.getWidth(), sprite.getHeight());
		sprite.setSize(sprite.getWidth() * scale, sprite.getHeight() * scale);
		sprite.setPosition(entryWidth / 2, (getMenuHeight() + 2 * label.getHeight()) / 2);
		entry.addChild(sprite);
		return entry;
	}

	/**
	 * The bitmap as a region of a texture of its own, freed when the entry's sprite is disposed.
	 */
	protected static TextureRegion toRegion(Bitmap bitmap) {
		Pixmap pixmap = UIGraphics2D.bitmapToPixmap(bitmap, false);
		Texture texture = new FileTexture(new PixmapTextureData(pixmap, null, false, false));
		pixmap.dispose();
		return new TextureRegion(texture);
	}
}
