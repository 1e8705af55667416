package com.android.launcher.sdk10;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.milarix.launcherframework.nodes.WidgetTouchNode;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.views.Workspace;
import com.milarix.launcherframework.views.menu.MenuManager;
import com.milarix.uiengine.backends.android.UIAndroidApplication;

import java.util.ArrayList;

/**
 * The home screen's activity: the engine's application that shows the desktop scene, which the
 * model fills with the desktop's items.
 */
public class Launcher extends UIAndroidApplication implements LauncherModel.Callbacks {

	/**
	 * What a screen that the desktop started to add an item returned, and where the item goes.
	 */
	public static class PendingAddArguments {
		public int requestCode;
		public int resultCode;
		public Intent data;
		public long container;
		public int screen;
		public int cellX;
		public int cellY;
	}

	/** What the screens that an add starts are started for. */
	public static final int REQUEST_CREATE_SHORTCUT = 1;
	public static final int REQUEST_CREATE_APPWIDGET = 5;
	public static final int REQUEST_BIND_APPWIDGET = 11;

	private static final int APPWIDGET_HOST_ID = 1024;

	protected LauncherScene mScene;
	protected LauncherModel mModel;
	protected MenuManager menuManager;
	protected LauncherAppWidgetHost mAppWidgetHost;

	/**
	 * Where the item that is being added goes.
	 */
	protected ItemInfo pendingAddInfo = new ItemInfo();

	/**
	 * The app widgets' views, laid out under the engine's view, which shows what they draw.
	 */
	private FrameLayout widgetLayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAppWidgetHost = new LauncherAppWidgetHost(this, APPWIDGET_HOST_ID);
		mAppWidgetHost.startListening();
		widgetLayer = new FrameLayout(this);
		setContentView(widgetLayer);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAppWidgetHost.stopListening();
	}

	/**
	 * Takes the scene, with the menus shown over it.
	 */
	public void setScene(LauncherScene scene) {
		mScene = scene;
		menuManager = new MenuManager(this, scene);
	}

	public MenuManager getMenuManager() {
		return menuManager;
	}

	public LauncherAppWidgetHost getAppWidgetHost() {
		return mAppWidgetHost;
	}

	public Workspace getWorkspace() {
		return mScene.getWorkspace();
	}

	/**
	 * Takes the model and has it load the desktop's items.
	 */
	public void setModel(LauncherModel model) {
		mModel = model;
		model.startLoader();
	}

	public IconCache getIconCache() {
		return ((LauncherApplication) getApplication()).getIconCache();
	}

	/**
	 * The loaded items are shown on the engine's thread; the app widgets get their views first.
	 */
	@Override
	public void bindItems(final ArrayList<ItemInfo> desktopItems, final ArrayList<ItemInfo> hotseatItems) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (ItemInfo item : desktopItems) {
					if (item instanceof LauncherAppWidgetInfo) {
						bindAppWidget((LauncherAppWidgetInfo) item);
					}
				}
			}
		});
		postRunnable(new Runnable() {
			@Override
			public void run() {
				mScene.bindItems(desktopItems, hotseatItems);
			}
		});
	}

	/**
	 * Every installed app goes to the app drawer, on the engine's thread.
	 */
	@Override
	public void bindAllApplications(final ArrayList<ItemInfo> apps) {
		postRunnable(new Runnable() {
			@Override
			public void run() {
				mScene.bindAllApps(apps);
			}
		});
	}

	/**
	 * The shortcuts and widgets go to the app drawer's second tab, on the engine's thread.
	 */
	@Override
	public void bindDrawerItems(final ArrayList<ShortcutWidgetInfo> shortcuts, final ArrayList<ShortcutWidgetInfo> widgets) {
		postRunnable(new Runnable() {
			@Override
			public void run() {
				mScene.bindDrawerItems(shortcuts, widgets);
			}
		});
	}

	@Override
	public void bindAppsUpdated(final ArrayList<ItemInfo> apps) {
		postRunnable(new Runnable() {
			@Override
			public void run() {
				mScene.updateApps(apps);
			}
		});
	}

	@Override
	public void bindAppsRemoved(final ArrayList<String> packageNames, final ArrayList<ItemInfo> apps) {
		postRunnable(new Runnable() {
			@Override
			public void run() {
				mScene.removeApps(packageNames, apps);
			}
		});
	}

	public void setDefaultDesktop() {
	}

	public void showWallpaperMenu() {
		if (menuManager != null) {
			menuManager.showWallpaperMenu();
		}
	}

	public void showIconMenu() {
		if (menuManager != null) {
			menuManager.showIconMenu();
		}
	}

	/**
	 * Starts adding what the icon menu offers at that place of the desktop: an app widget is
	 * bound to a new widget id (through the system's screen when the launcher may not bind it
	 * alone), a shortcut is asked of the app that makes it. Returns the widget id, or -1.
	 */
	public int addPendingItem(PendingAddItemInfo info, int screen, int cellX, int cellY) {
		pendingAddInfo = new ItemInfo();
		pendingAddInfo.container = LauncherModel.CONTAINER_DESKTOP;
		pendingAddInfo.screen = screen;
		pendingAddInfo.cellX = cellX;
		pendingAddInfo.cellY = cellY;
		if (info instanceof PendingAddWidgetInfo) {
			int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
			if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, info.componentName)) {
				addAppWidget(appWidgetId);
			} else {
				Intent bind = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
				bind.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				bind.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.componentName);
				startActivityForResult(bind, REQUEST_BIND_APPWIDGET);
			}
			return appWidgetId;
		}
		startActivityForResult(new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(info.componentName),
				REQUEST_CREATE_SHORTCUT);
		return -1;
	}

	/**
	 * A bound widget goes to its provider's configuration screen first when it has one.
	 */
	private void addAppWidget(int appWidgetId) {
		AppWidgetProviderInfo provider = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
		if (provider != null && provider.configure != null) {
			Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
			configure.setComponent(provider.configure);
			configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			startActivityForResult(configure, REQUEST_CREATE_APPWIDGET);
		} else {
			completeAddAppWidget(appWidgetId, pendingAddInfo.container, pendingAddInfo.screen, pendingAddInfo.cellX,
					pendingAddInfo.cellY);
		}
	}

	/**
	 * Adds the item that a screen the add started returned, at the place the add took.
	 */
	public boolean completeAdd(PendingAddArguments args) {
		if (args.data == null) {
			return false;
		}
		int appWidgetId = args.data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
		switch (args.requestCode) {
			case REQUEST_BIND_APPWIDGET:
				addAppWidget(appWidgetId);
				return true;
			case REQUEST_CREATE_APPWIDGET:
				completeAddAppWidget(appWidgetId, args.container, args.screen, args.cellX, args.cellY);
				return true;
			case REQUEST_CREATE_SHORTCUT:
				completeAddShortcut(args.data, args.container, args.screen, args.cellX, args.cellY);
				return true;
			default:
				return false;
		}
	}

	private void completeAddAppWidget(int appWidgetId, long container, int screen, int cellX, int cellY) {
		pendingAddInfo = new ItemInfo();
		AppWidgetProviderInfo provider = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
		if (provider == null) {
			return;
		}
		int[] span = CellLayoutUtils.calculateSpan(getResources(), provider.minWidth, provider.minHeight, null);
		LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(appWidgetId, provider.provider);
		item.spanX = span[0];
		item.spanY = span[1];
		LauncherModel.addItemToDatabase(this, item, container, screen, cellX, cellY, false);
		bindAppWidget(item);
	}

	/**
	 * The shortcut that an app made: its intent, name and icon.
	 */
	private void completeAddShortcut(Intent data, long container, int screen, int cellX, int cellY) {
		pendingAddInfo = new ItemInfo();
		Intent intent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
		if (intent == null || name == null) {
			return;
		}
		ShortcutInfo info = new ShortcutInfo();
		info.itemType = 1;
		info.title = name;
		info.intent = intent;
		Bitmap icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
		if (icon != null) {
			info.customIcon = true;
			info.setIcon(BitmapUtils.createIconBitmap(icon, this));
		}
		LauncherModel.addItemToDatabase(this, info, container, screen, cellX, cellY, false);
		ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
		items.add(info);
		bindItems(items, new ArrayList<ItemInfo>());
	}

	/**
	 * Makes the widget's view in the widget layer at the size of its cells, and its node on the
	 * desktop, named after the widget, which shows what the view draws.
	 */
	private void bindAppWidget(final LauncherAppWidgetInfo item) {
		AppWidgetProviderInfo provider = AppWidgetManager.getInstance(this).getAppWidgetInfo(item.appWidgetId);
		if (provider == null) {
			return;
		}
		final LauncherAppWidgetHostView view = (LauncherAppWidgetHostView) mAppWidgetHost.createView(this,
				item.appWidgetId, provider);
		item.hostView = view;
		int[] size = mScene.getWorkspace().getSpanSize(item.spanX, item.spanY);
		widgetLayer.addView(view, new FrameLayout.LayoutParams(size[0], size[1]));
		item.ensureSized(this);
		final String title = provider.label;
		postRunnable(new Runnable() {
			@Override
			public void run() {
				WidgetTouchNode node = new WidgetTouchNode(item);
				node.setName(title);
				view.setAppWidgetView(node);
				mScene.getWorkspace().addWidget(node, item);
			}
		});
	}

	public void onAddCanceled() {
		pendingAddInfo = new ItemInfo();
	}
}
