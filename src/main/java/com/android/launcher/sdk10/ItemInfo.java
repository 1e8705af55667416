package com.android.launcher.sdk10;

import android.content.ContentValues;
import android.graphics.Bitmap;

import com.milarix.launcherframework.logcat.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Represents an item in the launcher.
 */
public class ItemInfo {
	/**
	 * A unique ID for each item in the workspace or folder.
	 */
	public long id = -1;

	/**
	 * The id of the container that holds this item.
	 */
	public long container = -1;

	/**
	 * Indicates the screen in which the shortcut appears.
	 */
	public int screen = -1;

	/**
	 * Indicates the X position of the associated cell.
	 */
	public int cellX = -1;

	/**
	 * Indicates the Y position of the associated cell.
	 */
	public int cellY = -1;

	/**
	 * Indicates the X cell span.
	 */
	public int spanX = 1;

	/**
	 * Indicates the Y cell span.
	 */
	public int spanY = 1;

	/**
	 * Copied by the copy constructor but not written by writeToValues.
	 */
	public int minSpanX = 1;
	public int minSpanY = 1;

	/**
	 * Indicates the position in an ordered list.
	 */
	public int rank = -1;

	/**
	 * The position of the item in a drag-and-drop operation.
	 */
	public int[] dropPos = null;

	/**
	 * The type of the item
	 */
	public int itemType;

	/**
	 * Flags for this item
	 */
	public int flags;

	public ItemInfo() {}

	/**
	 * Write the fields of this item to the DB
	 *
	 * @param values
	 */
	public void writeToValues(ContentValues values) {
		// Column names must match the favorites table. id, rank, flags, minSpan and dropPos are
		// not written here.
		values.put("itemType", itemType);
		values.put("container", container);
		values.put("screen", screen);
		values.put("cellX", cellX);
		values.put("cellY", cellY);
		values.put("spanX", spanX);
		values.put("spanY", spanY);
	}

	/**
	 * Writes the given coordinates, not this item's own cellX/cellY.
	 */
	void writeCellValues(ContentValues values, int cellX, int cellY) {
		values.put("cellX", cellX);
		values.put("cellY", cellY);
	}

	public static byte[] encodeIcon(Bitmap icon) {
		byte[] icondata = null;
		// Sized for raw 4-byte pixels, e.g. 72x72 gives 20736 bytes. PNG output is usually
		// smaller, so the stream rarely grows.
		int expectedBufferSize = icon.getWidth() * icon.getHeight() * 4;
		ByteArrayOutputStream os = new ByteArrayOutputStream(expectedBufferSize);
		try {
			// PNG is lossless, so the quality value has no effect.
			icon.compress(Bitmap.CompressFormat.PNG, 100, os);
			os.flush();
			os.close();
			icondata = os.toByteArray();
		} catch (IOException e) {
			DebugLog.error("Favorite", "Could not write icon");
		}
		// Null if writing failed.
		return icondata;
	}

	public static void putIcon(ContentValues values, Bitmap icon) {
		// A null or recycled bitmap leaves the "icon" column untouched.
		if (icon == null || icon.isRecycled()) {
			return;
		}
		byte[] icondata = encodeIcon(icon);
		values.put("icon", icondata);
	}

	@Override
	public String toString() {
		return "Item(id=" + this.id + " type=" + this.itemType + " screen = " + screen + ")";
	}

	/**
	 * dropPos is not copied.
	 */
	public ItemInfo(ItemInfo info) {
		id = info.id;
		cellX = info.cellX;
		cellY = info.cellY;
		spanX = info.spanX;
		spanY = info.spanY;
		minSpanX = info.minSpanX;
		minSpanY = info.minSpanY;
		screen = info.screen;
		itemType = info.itemType;
		container = info.container;
		rank = info.rank;
		flags = info.flags;
	}

	/**
	 * Called when this item is added to a container.
	 */
	public void onAdded() {

	}
}
