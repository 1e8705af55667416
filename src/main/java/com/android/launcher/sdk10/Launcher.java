package com.android.launcher.sdk10;

import android.content.Intent;

import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.Workspace;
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

	/**
	 * The desktop's menus, and what the screens they start return.
	 */
	public interface MenuManager {
		public void showIconMenu();

		public void showWallpaperMenu();

		public void showEffectMenu();

		public void onActivityResult(int requestCode, int resultCode, Intent data, long container, int screen,
				int cellX, int cellY);
	}

	protected LauncherScene mScene;
	protected LauncherModel mModel;
	protected MenuManager menuManager;

	/**
	 * Where the item that is being added goes.
	 */
	protected ItemInfo pendingAddInfo = new ItemInfo();

	public void setScene(LauncherScene scene) {
		mScene = scene;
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
	 * The loaded items are shown on the engine's thread.
	 */
	@Override
	public void bindItems(final ArrayList<ItemInfo> desktopItems, final ArrayList<ItemInfo> hotseatItems) {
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
	 * Adds the item that a screen the desktop started returned; no such screen is started yet.
	 */
	public boolean completeAdd(PendingAddArguments args) {
		pendingAddInfo = new ItemInfo();
		return false;
	}

	public void onAddCanceled() {
		pendingAddInfo = new ItemInfo();
	}
}
