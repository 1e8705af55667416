package com.android.launcher.sdk10;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.milarix.launcher.lqwidget.LqWidgetHelper;
import com.milarix.launcher.lqwidget.LqWidgetItemInfo;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.views.hotseat.utils.HotseatIconUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The desktop's items as the favorites table keeps them. The loader reads them on a worker
 * thread and hands them to the launcher; on the first start it fills the table with the desktop's
 * own widgets and the installed apps first: the calendar and the clock in the hotseat beside the
 * app button, every other app in the desktop's free cells, screen by screen.
 */
public class LauncherModel {
	public static final long CONTAINER_DESKTOP = -100;
	public static final long CONTAINER_HOTSEAT = -101;

	/**
	 * Hears the items that the loader read.
	 */
	public interface Callbacks {
		public void bindItems(ArrayList<ItemInfo> desktopItems, ArrayList<ItemInfo> hotseatItems);
	}

	private final LauncherApplication app;
	private final IconCache iconCache;
	private Callbacks callbacks;

	LauncherModel(LauncherApplication app, IconCache iconCache) {
		this.app = app;
		this.iconCache = iconCache;
	}

	void initialize(Callbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Reads the items on a worker thread and binds them.
	 */
	public void startLoader() {
		new Thread("launcher-loader") {
			@Override
			public void run() {
				if (LauncherConfig.isFirstStart(app)) {
					fillFromInstalledApps(app);
					LauncherConfig.setFirstStart(app, false);
				}
				ArrayList<ItemInfo> desktop = new ArrayList<ItemInfo>();
				ArrayList<ItemInfo> hotseat = new ArrayList<ItemInfo>();
				loadFavorites(app, desktop, hotseat);
				Callbacks target = callbacks;
				if (target != null) {
					target.bindItems(desktop, hotseat);
				}
			}
		}.start();
	}

	/**
	 * The apps the launcher can start, by label.
	 */
	ArrayList<ShortcutData> loadAllApps(Context context) {
		Intent main = new Intent(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(main, 0);
		ArrayList<ShortcutData> apps = new ArrayList<ShortcutData>();
		for (ResolveInfo info : infos) {
			if (!context.getPackageName().equals(info.activityInfo.packageName)) {
				apps.add(new ShortcutData(info, iconCache));
			}
		}
		Collections.sort(apps, new Comparator<ShortcutData>() {
			@Override
			public int compare(ShortcutData a, ShortcutData b) {
				return String.valueOf(a.title).compareTo(String.valueOf(b.title));
			}
		});
		return apps;
	}

	private void fillFromInstalledApps(Context context) {
		String calendar = context.getString(R.string.calendar_component_name_string);
		String clock = context.getString(R.string.deskclock_component_name_string);
		ShortcutInfo calendarInfo = null;
		ShortcutInfo clockInfo = null;
		int countX = CellLayoutUtils.getCountX();
		int countY = CellLayoutUtils.getCountY();
		int screens = LauncherConfig.getScreenCount(context);
		ArrayList<ItemInfo> widgets = LqWidgetHelper.addDefaultWidgets(context);
		int cell = 0;
		for (ShortcutData app : loadAllApps(context)) {
			ShortcutInfo info = new ShortcutInfo(app);
			String name = app.getComponent().toString();
			if (name.equals(calendar)) {
				calendarInfo = info;
			} else if (name.equals(clock)) {
				clockInfo = info;
			} else if ((cell = freeCell(widgets, cell, countX, countY)) < countX * countY * screens) {
				addItemToDatabase(context, info, CONTAINER_DESKTOP, cell / (countX * countY), cell % countX,
						cell % (countX * countY) / countX, false);
				cell++;
			}
		}
		int slot = 0;
		if (calendarInfo != null) {
			addItemToDatabase(context, calendarInfo, CONTAINER_HOTSEAT, -1, slot++, 0, false);
		}
		ShortcutInfo appButton = HotseatIconUtils.createAppButtonInfo();
		appButton.title = context.getString(R.string.lf_all_apps);
		addItemToDatabase(context, appButton, CONTAINER_HOTSEAT, -1, slot++, 0, false);
		if (clockInfo != null) {
			addItemToDatabase(context, clockInfo, CONTAINER_HOTSEAT, -1, slot++, 0, false);
		}
	}

	/**
	 * The first cell, counted screen by screen from the given one, that none of the items covers.
	 */
	private static int freeCell(List<ItemInfo> items, int cell, int countX, int countY) {
		for (;; cell++) {
			int screen = cell / (countX * countY);
			int x = cell % countX;
			int y = cell % (countX * countY) / countX;
			boolean covered = false;
			for (ItemInfo item : items) {
				covered |= item.screen == screen && x >= item.cellX && x < item.cellX + item.spanX && y >= item.cellY
						&& y < item.cellY + item.spanY;
			}
			if (!covered) {
				return cell;
			}
		}
	}

	private void loadFavorites(Context context, ArrayList<ItemInfo> desktop, ArrayList<ItemInfo> hotseat) {
		ContentResolver resolver = context.getContentResolver();
		PackageManager packageManager = context.getPackageManager();
		Cursor c = resolver.query(LauncherSettings.Favorites.contentUri, null, null, null, "_id");
		if (c == null) {
			return;
		}
		try {
			while (c.moveToNext()) {
				int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
				if (itemType == LqWidgetItemInfo.ITEM_TYPE) {
					LqWidgetItemInfo widget = LqWidgetHelper.readWidget(context, c);
					if (widget != null && widget.container == CONTAINER_DESKTOP) {
						desktop.add(widget);
					}
					continue;
				}
				if (itemType == 4) {
					desktop.add(readAppWidget(c));
					continue;
				}
				if (itemType != 0 && itemType != 1) {
					continue;
				}
				ShortcutInfo info = new ShortcutInfo();
				try {
					info.intent = Intent.parseUri(c.getString(c.getColumnIndexOrThrow("intent")), 0);
				} catch (URISyntaxException e) {
					DebugLog.error("LauncherModel", "bad intent of item " + c.getLong(0));
					continue;
				}
				ComponentName component = info.intent.getComponent();
				// an app that is gone is not shown; the app button is the launcher's own
				if (itemType == 0 && component != null && !HotseatIconUtils.isAppButton(info)
						&& packageManager.resolveActivity(info.intent, 0) == null) {
					continue;
				}
				info.itemType = itemType;
				info.id = c.getLong(c.getColumnIndexOrThrow("_id"));
				info.title = c.getString(c.getColumnIndexOrThrow("title"));
				info.container = c.getLong(c.getColumnIndexOrThrow("container"));
				info.screen = c.getInt(c.getColumnIndexOrThrow("screen"));
				info.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
				info.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
				info.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
				info.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
				byte[] icon = c.getBlob(c.getColumnIndexOrThrow("icon"));
				if (c.getInt(c.getColumnIndexOrThrow("iconType")) == 1 && icon != null) {
					info.customIcon = true;
					info.setIcon(BitmapFactory.decodeByteArray(icon, 0, icon.length));
				}
				if (info.container == CONTAINER_HOTSEAT) {
					hotseat.add(info);
				} else if (info.container == CONTAINER_DESKTOP) {
					desktop.add(info);
				}
			}
		} finally {
			c.close();
		}
	}

	/**
	 * An app widget's row: its widget id, its provider (kept in the intent column) and its place.
	 */
	private static LauncherAppWidgetInfo readAppWidget(Cursor c) {
		LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow("appWidgetId")),
				ComponentName.unflattenFromString(c.getString(c.getColumnIndexOrThrow("intent"))));
		info.id = c.getLong(c.getColumnIndexOrThrow("_id"));
		info.container = c.getLong(c.getColumnIndexOrThrow("container"));
		info.screen = c.getInt(c.getColumnIndexOrThrow("screen"));
		info.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
		info.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
		info.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
		info.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
		return info;
	}

	/**
	 * Adds the item to the favorites table at the given place; the item takes the row's id.
	 */
	public static void addItemToDatabase(Context context, ItemInfo item, long container, int screen, int cellX,
			int cellY, boolean notify) {
		item.container = container;
		item.screen = screen;
		item.cellX = cellX;
		item.cellY = cellY;
		ContentValues values = new ContentValues();
		item.writeToValues(values);
		Uri result = context.getContentResolver().insert(
				notify ? LauncherSettings.Favorites.contentUri : LauncherSettings.Favorites.contentUriNoNotify, values);
		if (result != null) {
			item.id = Long.parseLong(result.getLastPathSegment());
		}
	}

	/**
	 * Moves the item's row to the given place.
	 */
	public static void moveItemInDatabase(Context context, ItemInfo item, long container, int screen, int cellX,
			int cellY) {
		item.container = container;
		item.screen = screen;
		item.cellX = cellX;
		item.cellY = cellY;
		ContentValues values = new ContentValues();
		values.put("container", container);
		values.put("screen", screen);
		item.writeCellValues(values, cellX, cellY);
		context.getContentResolver().update(LauncherSettings.Favorites.getItemUri(item.id, false), values, null, null);
	}

	public static void deleteItemFromDatabase(Context context, ItemInfo item) {
		context.getContentResolver().delete(LauncherSettings.Favorites.getItemUri(item.id, false), null, null);
	}

	public static void deleteItem(Context context, ItemInfo item) {
		deleteItemFromDatabase(context, item);
	}

	/**
	 * Deletes the rows of every item that starts the package.
	 */
	public static void deletePackageItems(Context context, String packageName) {
		ContentResolver resolver = context.getContentResolver();
		Cursor c = resolver.query(LauncherSettings.Favorites.contentUriNoNotify, new String[] {"_id", "intent"}, null,
				null, null);
		if (c == null) {
			return;
		}
		try {
			while (c.moveToNext()) {
				try {
					Intent intent = c.isNull(1) ? null : Intent.parseUri(c.getString(1), 0);
					ComponentName component = intent == null ? null : intent.getComponent();
					if (component != null && component.getPackageName().equals(packageName)) {
						resolver.delete(LauncherSettings.Favorites.getItemUri(c.getLong(0), false), null, null);
					}
				} catch (URISyntaxException e) {
					DebugLog.error("LauncherModel", "bad intent of item " + c.getLong(0));
				}
			}
		} finally {
			c.close();
		}
	}
}
