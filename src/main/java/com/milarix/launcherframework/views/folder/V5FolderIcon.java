package com.milarix.launcherframework.views.folder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.IconCache;
import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.uiengine.nodes.Sprite;

/**
 * The folder icon of the V5 desktop: a rounded panel showing the first apps of the folder in a
 * small grid, with the folder's title under it, drawn like an app's icon into the icon atlas. The
 * icon configuration gives the grid's columns and the panel's colour.
 */
public class V5FolderIcon extends FolderIconView {
	protected Sprite iconSprite;
	protected int columns = 2;
	protected int background = 0x66ffffff;

	public V5FolderIcon(LauncherScene scene, FolderInfo folderInfo) {
		super(scene, folderInfo);
	}

	@Override
	public void setup(XmlReader.Element icon, FolderInfo folderInfo) {
		columns = icon.getIntAttribute("columns", columns);
		String color = icon.getAttribute("background", null);
		if (color != null) {
			background = Color.parseColor(color);
		}
		setName(String.valueOf(folderInfo.title));
		setSize(getIconViewWidth(), getIconViewHeight());
		enableTouch();
	}

	protected int getIconViewWidth() {
		return cellWidth;
	}

	protected int getIconViewHeight() {
		return cellHeight;
	}

	/**
	 * The part of the drawn cell that the icon shows: all of it, the title included.
	 */
	protected TextureRegion createRegion(TextureRegion cell) {
		return cell;
	}

	/**
	 * An item of the folder changed.
	 */
	public void onItemUpdated(ItemInfo itemInfo) {
		updateIcon();
	}

	@Override
	public void bindIcon() {
		refreshIcon();
	}

	/**
	 * The folder's apps changed: the icon shows them again.
	 */
	public void updateIcon() {
		refreshIcon();
	}

	/**
	 * Draws the icon for the folder's apps as they are now.
	 */
	public void refreshIcon() {
		TextureRegion cell = loadRegion();
		if (cell == null) {
			return;
		}
		TextureRegion region = createRegion(cell);
		if (iconSprite != null) {
			iconSprite.removeFromParent();
		}
		iconSprite = new Sprite(region);
		iconSprite.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(iconSprite);
	}

	private TextureRegion loadRegion() {
		FolderInfo info = (FolderInfo) getItemInfo();
		StringBuilder apps = new StringBuilder();
		for (ShortcutInfo item : info.contents) {
			apps.append(item.intent != null ? item.intent.toUri(0) : item.title).append(';');
		}
		String key = "folder" + info.id + "/" + Integer.toHexString(apps.toString().hashCode());
		ShortcutInfo preview = new ShortcutInfo();
		preview.title = String.valueOf(info.title);
		preview.customIcon = true;
		IconCache iconCache = scene.getLauncher().getIconCache();
		preview.setIcon(drawPreview(info, iconCache));
		String packer = IconRegionCache.getPackerFile();
		scene.loadIconTexture(packer, scene.getLauncher(), key, iconCache, preview);
		AtlasResources.loadAtlas(packer, IconRegionCache.getAtlasPath());
		return IconRegionCache.getRegion(ApkInstallUtils.makeKey(key, String.valueOf(preview.title)));
	}

	/**
	 * The panel at the icon size with the first apps' icons in rows of columns.
	 */
	private Bitmap drawPreview(FolderInfo info, IconCache iconCache) {
		int size = iconWidth;
		Bitmap preview = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(preview);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setColor(background);
		canvas.drawRoundRect(new RectF(0, 0, size, size), size / 6f, size / 6f, paint);
		int cell = (size - margin * (columns + 1)) / columns;
		int count = Math.min(info.contents.size(), columns * columns);
		for (int i = 0; i < count; i++) {
			ShortcutInfo item = info.contents.get(i);
			Bitmap icon = item.intent != null ? iconCache.getIcon(item.intent) : null;
			if (icon == null || icon.isRecycled()) {
				continue;
			}
			int x = margin + (i % columns) * (cell + margin);
			int y = margin + (i / columns) * (cell + margin);
			canvas.drawBitmap(icon, null, new Rect(x, y, x + cell, y + cell), paint);
		}
		return preview;
	}
}
