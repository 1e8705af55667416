package com.milarix.launcherframework.views.menu;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.Toast;

import com.android.launcher.sdk10.Launcher;
import com.android.launcher.sdk10.LqWidgetInfo;
import com.android.launcher.sdk10.PendingAddItemInfo;
import com.milarix.launcher.lqwidget.LqWidgetHelper;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.scene.LauncherScene;

/**
 * The desktop's menus, one shown at a time over the foot of the desktop: the desktop menu that the
 * menu key opens and closes, and the icon, wallpaper and effect menus that the add dialog's
 * result opens; back closes the one shown. The icon menu's entries are added in a free place of
 * the screen shown, through the launcher; a widget add that the user cancels gives its widget id
 * back.
 */
public class MenuManager implements MenuCloseListener {
	private static final String DESKTOP_MENU = "desktop_menu.xml";
	private static final String ICON_MENU = "icon_menu.xml";
	private static final String WALLPAPER_MENU = "wallpaper_menu.xml";
	private static final String EFFECT_MENU = "effect_menu.xml";

	private final Launcher launcher;
	private final LauncherScene scene;
	private BaseMenu menu;
	/** The widget id that the add in progress took, or -1. */
	private int pendingWidgetId = -1;

	public MenuManager(Launcher launcher, LauncherScene scene) {
		this.launcher = launcher;
		this.scene = scene;
	}

	/**
	 * The menu key: opens the desktop menu, or closes the menu shown.
	 */
	public void onMenuKey() {
		if (!closeMenu()) {
			show(scene.createDesktopMenu(), DESKTOP_MENU);
		}
	}

	/**
	 * Closes the menu shown; false when none is.
	 */
	public boolean closeMenu() {
		if (menu == null) {
			return false;
		}
		menu.removeFromParent();
		menu.dispose();
		menu = null;
		return true;
	}

	@Override
	public void onMenuClose() {
		closeMenu();
	}

	public void showIconMenu() {
		showOnEngineThread(new IconMenu(scene, this), ICON_MENU);
	}

	public void showWallpaperMenu() {
		showOnEngineThread(new WallpaperMenu(scene), WALLPAPER_MENU);
	}

	public void showEffectMenu() {
		showOnEngineThread(new EffectMenu(scene), EFFECT_MENU);
	}

	private void showOnEngineThread(final BaseMenu next, final String config) {
		launcher.postRunnable(new Runnable() {
			@Override
			public void run() {
				show(next, config);
			}
		});
	}

	private void show(BaseMenu next, String config) {
		closeMenu();
		menu = next;
		menu.setOnMenuCloseListener(this);
		menu.loadConfig(config);
		scene.addChild(menu, 50);
		menu.show();
	}

	/**
	 * Adds what the icon menu (or the app drawer) offers in the first free place of its size on the screen shown. The
	 * launcher's own widgets are stored and made by their plug-ins there at once.
	 */
	public void addItem(final PendingAddItemInfo info) {
		final int screen = scene.getWorkspace().getCurrentScreen();
		final int[] cell = scene.getWorkspace().findVacantArea(info.spanX, info.spanY);
		if (info instanceof LqWidgetInfo && cell != null) {
			LqWidgetHelper.addWidget(launcher, scene.getWorkspace(), ((LqWidgetInfo) info).widgetInfo, screen, cell[0],
					cell[1]);
			return;
		}
		launcher.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (cell == null) {
					Toast.makeText(launcher, R.string.lf_no_room, Toast.LENGTH_SHORT).show();
				} else {
					pendingWidgetId = launcher.addPendingItem(info, screen, cell[0], cell[1]);
				}
			}
		});
	}

	/**
	 * A screen that an add started was cancelled: the widget id that the add took (the one the
	 * screen names, else the one kept) is given back.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data, long container, int screen, int cellX,
			int cellY) {
		if (requestCode == Launcher.REQUEST_BIND_APPWIDGET || requestCode == Launcher.REQUEST_CREATE_APPWIDGET) {
			int appWidgetId = data != null ? data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingWidgetId)
					: pendingWidgetId;
			if (appWidgetId != -1) {
				launcher.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
			}
		}
		pendingWidgetId = -1;
	}
}
