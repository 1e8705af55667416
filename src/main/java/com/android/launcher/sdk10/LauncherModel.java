package com.android.launcher.sdk10;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.milarix.launcher.lqwidget.LqWidgetDescriptor;
import com.milarix.launcher.lqwidget.LqWidgetHelper;
import com.milarix.launcher.lqwidget.LqWidgetItemInfo;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.views.hotseat.utils.HotseatIconUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The desktop's items as the favorites table keeps them. The loader reads them on a worker
 * thread and hands them to the launcher, then every installed app for the app drawer; on the first
 * start it fills the table with the installed apps first: the folders of the default layout with
 * their apps, the desktop's own widgets, the calendar and the clock in the hotseat beside the app
 * button, every other app in the desktop's free cells, screen by screen. While the launcher runs it
 * hears the phone's package broadcasts: an installed or updated package's apps are read again, a
 * removed package's apps leave the drawer and the desktop with their rows.
 */
public class LauncherModel extends BroadcastReceiver {
	public static final long CONTAINER_DESKTOP = -100;
	public static final long CONTAINER_HOTSEAT = -101;

	/**
	 * Hears the items that the loader read.
	 */
	public interface Callbacks {
		public void bindItems(ArrayList<ItemInfo> desktopItems, ArrayList<ItemInfo> hotseatItems);

		public void bindAllApplications(ArrayList<ItemInfo> apps);

		/**
		 * What can be put on the desktop, for the app drawer's second tab.
		 */
		public void bindDrawerItems(ArrayList<ShortcutWidgetInfo> shortcuts, ArrayList<ShortcutWidgetInfo> widgets);

		/**
		 * Apps of a package installed or updated, each new or in the place of the app it is.
		 */
		public void bindAppsUpdated(ArrayList<ItemInfo> apps);

		public void bindAppsRemoved(ArrayList<String> packageNames, ArrayList<ItemInfo> apps);
	}

	private final LauncherApplication app;
	private final IconCache iconCache;
	private Callbacks callbacks;
	/**
	 * The apps the drawer shows, as last read.
	 */
	private final ArrayList<ItemInfo> allApps = new ArrayList<ItemInfo>();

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
				// read before anything is bound: the binding packs icons with the icon cache
				ArrayList<ItemInfo> apps = new ArrayList<ItemInfo>();
				for (ShortcutData shortcut : loadAllApps(app)) {
					apps.add(new ShortcutInfo(shortcut));
				}
				synchronized (allApps) {
					allApps.clear();
					allApps.addAll(apps);
				}
				Callbacks target = callbacks;
				if (target != null) {
					target.bindItems(desktop, hotseat);
					target.bindAllApplications(apps);
					target.bindDrawerItems(loadShortcuts(app), loadWidgets(app));
				}
			}
		}.start();
	}

	/**
	 * A package added, changed or removed (data package:<name>). The removal that comes first in an
	 * update (EXTRA_REPLACING) is left to the addition after it.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		final String packageName = intent.getData().getSchemeSpecificPart();
		final boolean removed = Intent.ACTION_PACKAGE_REMOVED.equals(action);
		if (removed && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
			return;
		}
		new Thread("launcher-packages") {
			@Override
			public void run() {
				if (removed) {
					removePackage(packageName);
				} else {
					updatePackage(packageName);
				}
			}
		}.start();
	}

	/**
	 * The package's apps read again as the loader reads them, their labels and icons anew.
	 */
	private void updatePackage(String packageName) {
		ArrayList<ItemInfo> updated = new ArrayList<ItemInfo>();
		synchronized (allApps) {
			takeApps(packageName);
			for (ShortcutData shortcut : loadApps(app, packageName)) {
				updated.add(new ShortcutInfo(shortcut));
			}
			allApps.addAll(updated);
		}
		Callbacks target = callbacks;
		if (target != null) {
			target.bindAppsUpdated(updated);
		}
	}

	/**
	 * The package's apps leave the drawer, and its items the desktop with their rows.
	 */
	private void removePackage(String packageName) {
		deletePackageItems(app, packageName);
		ArrayList<ItemInfo> removed;
		synchronized (allApps) {
			removed = takeApps(packageName);
		}
		ArrayList<String> packageNames = new ArrayList<String>();
		packageNames.add(packageName);
		Callbacks target = callbacks;
		if (target != null) {
			target.bindAppsRemoved(packageNames, removed);
		}
	}

	/**
	 * Takes the package's apps out of the list of all apps, and their labels and icons out of the
	 * icon cache.
	 */
	private ArrayList<ItemInfo> takeApps(String packageName) {
		ArrayList<ItemInfo> taken = new ArrayList<ItemInfo>();
		for (Iterator<ItemInfo> it = allApps.iterator(); it.hasNext();) {
			ShortcutInfo info = (ShortcutInfo) it.next();
			if (info.getComponent().getPackageName().equals(packageName)) {
				iconCache.removeEntry(info.getComponent());
				taken.add(info);
				it.remove();
			}
		}
		return taken;
	}

	/**
	 * The apps the launcher can start, by label.
	 */
	ArrayList<ShortcutData> loadAllApps(Context context) {
		return loadApps(context, null);
	}

	/**
	 * The apps of the package (of every package for null) that the launcher can start, by label.
	 */
	private ArrayList<ShortcutData> loadApps(Context context, String packageName) {
		Intent main = new Intent(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		main.setPackage(packageName);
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

	/**
	 * The app widgets that can be put on the desktop, the drawer's and the icon menu's: the device's
	 * providers, then the launcher's own widgets, each with its size in cells and its preview (or
	 * icon).
	 */
	public static ArrayList<ShortcutWidgetInfo> loadWidgets(Context context) {
		ArrayList<ShortcutWidgetInfo> widgets = new ArrayList<ShortcutWidgetInfo>();
		int[] span = new int[2];
		for (AppWidgetProviderInfo provider : AppWidgetManager.getInstance(context).getInstalledProviders()) {
			CellLayoutUtils.calculateSpan(context.getResources(), provider.minWidth, provider.minHeight, span);
			Drawable preview = provider.loadPreviewImage(context, 0);
			widgets.add(new ShortcutWidgetInfo(new PendingAddWidgetInfo(provider, span[0], span[1]),
					preview != null ? preview : provider.loadIcon(context, 0)));
		}
		for (LqWidgetDescriptor widget : LqWidgetHelper.getWidgets(context)) {
			widgets.add(new ShortcutWidgetInfo(new LqWidgetInfo(widget),
					widget.preview != null ? new BitmapDrawable(context.getResources(), widget.preview) : null));
		}
		return widgets;
	}

	/**
	 * The apps' shortcuts that can be put on the desktop, the drawer's and the icon menu's: the
	 * activities that make one (ACTION_CREATE_SHORTCUT), each with its label and icon.
	 */
	public static ArrayList<ShortcutWidgetInfo> loadShortcuts(Context context) {
		PackageManager packageManager = context.getPackageManager();
		ArrayList<ShortcutWidgetInfo> shortcuts = new ArrayList<ShortcutWidgetInfo>();
		for (ResolveInfo shortcut : packageManager.queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0)) {
			PendingAddItemInfo info = new PendingAddItemInfo();
			info.itemType = 1;
			info.componentName = new ComponentName(shortcut.activityInfo.packageName, shortcut.activityInfo.name);
			info.title = String.valueOf(shortcut.loadLabel(packageManager));
			shortcuts.add(new ShortcutWidgetInfo(info, shortcut.loadIcon(packageManager)));
		}
		return shortcuts;
	}

	private void fillFromInstalledApps(Context context) {
		String calendar = context.getString(R.string.calendar_component_name_string);
		String clock = context.getString(R.string.deskclock_component_name_string);
		ShortcutInfo calendarInfo = null;
		ShortcutInfo clockInfo = null;
		int countX = CellLayoutUtils.getCountX();
		int countY = CellLayoutUtils.getCountY();
		int screens = LauncherConfig.getScreenCount(context);
		ArrayList<ShortcutData> apps = loadAllApps(context);
		HashSet<Integer> taken = new HashSet<Integer>();
		addDefaultFolders(context, apps, taken);
		for (ItemInfo widget : LqWidgetHelper.addDefaultWidgets(context)) {
			for (int y = widget.cellY; y < widget.cellY + widget.spanY; y++) {
				for (int x = widget.cellX; x < widget.cellX + widget.spanX; x++) {
					taken.add(widget.screen * countX * countY + y * countX + x);
				}
			}
		}
		int cell = 0;
		for (ShortcutData app : apps) {
			ShortcutInfo info = new ShortcutInfo(app);
			String name = app.getComponent().toString();
			if (name.equals(calendar)) {
				calendarInfo = info;
			} else if (name.equals(clock)) {
				clockInfo = info;
			} else {
				while (taken.contains(cell)) {
					cell++;
				}
				if (cell < countX * countY * screens) {
					addItemToDatabase(context, info, CONTAINER_DESKTOP, cell / (countX * countY), cell % countX,
							cell % (countX * countY) / countX, false);
					cell++;
				}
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
	 * The folders of the default layout (res/xml/default_workspace.xml), each with the installed
	 * apps of the packages it names, which leave the list; taken gets the desktop cells (counted
	 * screen by screen, row by row) the folders take.
	 */
	private void addDefaultFolders(Context context, ArrayList<ShortcutData> apps, HashSet<Integer> taken) {
		int countX = CellLayoutUtils.getCountX();
		int countY = CellLayoutUtils.getCountY();
		XmlResourceParser parser = context.getResources().getXml(R.xml.default_workspace);
		FolderInfo folder = null;
		try {
			for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				if ("folder".equals(parser.getName())) {
					folder = new FolderInfo();
					folder.title = parser.getAttributeValue(null, "title");
					String id = parser.getAttributeValue(null, "id");
					if (id != null) {
						folder.id = Long.parseLong(id);
					}
					int screen = parser.getAttributeIntValue(null, "screen", 0);
					int x = parser.getAttributeIntValue(null, "x", 0);
					int y = parser.getAttributeIntValue(null, "y", 0);
					if ("hotseat".equals(parser.getAttributeValue(null, "container"))) {
						addItemToDatabase(context, folder, CONTAINER_HOTSEAT, -1, x, 0, false);
					} else {
						addItemToDatabase(context, folder, CONTAINER_DESKTOP, screen, x, y, false);
						taken.add(screen * countX * countY + y * countX + x);
					}
				} else if ("favorite".equals(parser.getName()) && folder != null) {
					String packageName = parser.getAttributeValue(null, "packageName");
					for (ShortcutData app : apps) {
						if (app.getComponent().getPackageName().equals(packageName)) {
							ShortcutInfo info = new ShortcutInfo(app);
							addItemToDatabase(context, info, folder.id, 0, folder.contents.size(), 0, false);
							folder.add(info);
							apps.remove(app);
							break;
						}
					}
				}
			}
		} catch (XmlPullParserException e) {
			DebugLog.error("LauncherModel", "bad default layout: " + e);
		} catch (IOException e) {
			DebugLog.error("LauncherModel", "default layout unread: " + e);
		} finally {
			parser.close();
		}
	}

	private void loadFavorites(Context context, ArrayList<ItemInfo> desktop, ArrayList<ItemInfo> hotseat) {
		ContentResolver resolver = context.getContentResolver();
		PackageManager packageManager = context.getPackageManager();
		Cursor c = resolver.query(LauncherSettings.Favorites.contentUri, null, null, null, "_id");
		if (c == null) {
			return;
		}
		HashMap<Long, FolderInfo> folders = new HashMap<Long, FolderInfo>();
		ArrayList<ShortcutInfo> inFolders = new ArrayList<ShortcutInfo>();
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
				if (itemType == 2) {
					FolderInfo folder = new FolderInfo();
					folder.id = c.getLong(c.getColumnIndexOrThrow("_id"));
					folder.title = c.getString(c.getColumnIndexOrThrow("title"));
					folder.container = c.getLong(c.getColumnIndexOrThrow("container"));
					folder.screen = c.getInt(c.getColumnIndexOrThrow("screen"));
					folder.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
					folder.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
					folders.put(folder.id, folder);
					if (folder.container == CONTAINER_HOTSEAT) {
						hotseat.add(folder);
					} else if (folder.container == CONTAINER_DESKTOP) {
						desktop.add(folder);
					}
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
				} else {
					inFolders.add(info);
				}
			}
		} finally {
			c.close();
		}
		// a folder's apps in the order of their cells
		Collections.sort(inFolders, new Comparator<ShortcutInfo>() {
			@Override
			public int compare(ShortcutInfo a, ShortcutInfo b) {
				return a.cellX - b.cellX;
			}
		});
		for (ShortcutInfo info : inFolders) {
			FolderInfo folder = folders.get(info.container);
			if (folder != null) {
				folder.add(info);
			}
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
