/*
 * Shows a desktop widget for a shortcut item, with a download progress overlay for store apps, and
 * launches the item when asked. The constructor lays out the overlay nodes around the icon area
 * and registers the view as a store event listener. setItemInfo also registers the view with
 * UpdateNotifier for a DashAppInfo's package. onModuleAppEvent matches events by package and posts
 * visibility and percentage changes to the libGDX render thread. onReceive swaps in a replacement
 * item at the same cell, rewrites the database rows and frees the overlay nodes. dispose detaches
 * the listener and unregisters the view by package.
 */
package com.milarix.launcherframework.dashbox;

import android.content.Context;
import android.content.Intent;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.Texture;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.log.StatisticsLogger;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcher.update.notification.UpdateNotifier;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.ProgressTimer;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.widgets.textlabels.TextLabel;
import com.melrelix.live.StoreEventListener;
import com.melrelix.live.common.app.AppStatus;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.Category;
import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.WallpaperItem;

public class DashBoxView extends DrawerWidgetView implements StoreEventListener {
	private ProgressTimer progressBar = null;
	private Sprite pauseSprite = null;
	private TextLabel percentLabel = null;
	/**
	 * The label size scales with screen density. For example, a density of 2 gives 13 × 2 = 26.
	 */
	private float textSize = 13f * Gdx.graphics.getDensity();
	private Texture maskTexture = null;
	private Sprite maskSprite = null;
	private Sprite frontSprite;
	private Sprite bgSprite;
	/**
	 * The scene supplies the text bounds and icon rectangle that initViews uses to position every
	 * overlay node.
	 */
	private LauncherScene scene;

	public DashBoxView(LauncherScene scene, AtlasRegion region) {
		super(region);
		this.scene = scene;
		// 初始化view
		initViews();
		Context context = UIAndroidHelper.getContext();
		// Attaching here is what lets the onModule/onProduct callbacks arrive. dispose detaches it
		// again.
		LauncherSdkWrapper.attachLauncherListener(context, this);
	}

	void initViews() {
		// The progress nodes sit at the view's center, offset by half the text height. For
		// example, with a height of 100 and a text height of 20, the y position is 50 + 10 = 60.
		int textHeight = scene.getTextBounds().height;
		maskTexture = DashTextureCache.getInstance().getBgTexture();
		// The mask and front sprites are optional and are skipped when their texture is null. That
		// is why showFront and showProgress null-check them.
		if (maskTexture != null) {
			maskSprite = new Sprite(maskTexture);
			final Rect2 rect = scene.getIconRect();
			// Centers the sprite on the icon rectangle, measured from the view's top. For example,
			// with a height of 120, an icon height of 80 and a top of 10, y = 120 − 40 − 10 = 70.
			maskSprite.setPosition(getWidth() / 2, getHeight() - rect.getHeight()
					/ 2 - rect.getTop());
			addChild(maskSprite);
		}
		Texture texture = DashTextureCache.getInstance()
				.getFrontTexture();
		if (texture != null) {
			frontSprite = new Sprite(texture);
			final Rect2 rect = scene.getIconRect();
			frontSprite.setPosition(getWidth() / 2, getHeight() - rect.getHeight()
					/ 2 - rect.getTop());
			addChild(frontSprite);
		}
		AtlasRegion textureRegion = AtlasResources.findRegion(
				"dashicon.atlas",
				"dash_icon_progress_bg");
		bgSprite = new Sprite(textureRegion);
		bgSprite.setPosition(getWidth() / 2, getHeight() / 2 + textHeight/2);
		addChild(bgSprite);
		textureRegion = AtlasResources.findRegion("dashicon.atlas",
				"dash_icon_progress");
		// Linear filtering is set on the whole atlas texture, so every region that shares it is
		// filtered this way.
		textureRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Sprite sprite = new Sprite(textureRegion);
		progressBar = new ProgressTimer(sprite);
		progressBar.setPosition(getWidth() / 2, getHeight() / 2 + textHeight/2);
		progressBar.setPercentage(50f);
		addChild(progressBar);

		textureRegion = AtlasResources.findRegion("dashicon.atlas",
				"dash_icon_pause");
		pauseSprite = new Sprite(textureRegion);
		pauseSprite.setPosition(getWidth() / 2, getHeight() / 2 + textHeight/2);
		addChild(pauseSprite);
		percentLabel = new TextLabel("", textSize);
		percentLabel.setAnchorPoint(0.5f, 0.5f);
		percentLabel.ignoreAnchorPointForPosition(false);
		percentLabel.setPosition(getWidth() / 2, getHeight() / 2 + textHeight/2);
		addChild(percentLabel);
		// 初始设置
		progressBar.setPercentage(0);
		percentLabel.setText("0%");
		// The widget starts in the front state, with all progress nodes hidden.
		showFront();
	}

	/**
	 * The front state: the progress bar, percentage, background, pause and mask are hidden, and
	 * only the front sprite stays visible.
	 */
	private void showFront() {
		progressBar.setVisible(false);
		percentLabel.setVisible(false);
		bgSprite.setVisible(false);
		pauseSprite.setVisible(false);
		if (maskSprite != null) {
			maskSprite.setVisible(false);
		}
		if (frontSprite != null) {
			frontSprite.setVisible(true);
		}
	}

	/**
	 * The progress state is the inverse of showFront, except that the pause sprite stays hidden in
	 * both states.
	 */
	private void showProgress() {
		progressBar.setVisible(true);
		percentLabel.setVisible(true);
		bgSprite.setVisible(true);
		pauseSprite.setVisible(false);
		if (maskSprite != null) {
			maskSprite.setVisible(true);
		}
		if (frontSprite != null) {
			frontSprite.setVisible(false);
		}
	}

	public void launch() {
		// The whole launch runs on the Android UI thread, where the intent is started.
		UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
			@Override
			public void run() {
				ItemInfo info = getItemInfo();
				if (info instanceof DashAppInfo) {
					DashAppInfo dashInfo = (DashAppInfo)info;
					// Reads DashAppInfo's own launch intent, which setIntent stores, rather than
					// the inherited intent field.
					Intent intent = dashInfo.getIntent();
					// FLAG_ACTIVITY_NEW_TASK lets an activity be started from a context that is
					// not an Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					byte mark = 0;
					Context context = UIAndroidHelper.getContext();
					// The resource event is sent before the launch, with a mark of 0, the app's
					// resource id and its package.
					LauncherSdkWrapper.sendResourceEvent(context, dashInfo.getResId(),
							dashInfo.getPackageName(), mark);
					ApkInstallUtils.launchIntent(intent);
				} else if (info instanceof ShortcutInfo) {
					ShortcutInfo shortcutInfo = (ShortcutInfo)info;
					Intent intent = shortcutInfo.intent;
					// For a plain shortcut, this branch only logs the click and starts no intent.
					StatisticsLogger.logItemClick(intent, shortcutInfo, 0);
				}
			}
		});
	}

	@Override
	public void onProductEvent(WallpaperItem product) {
	}

	@Override
	public void onModuleRefEvent(LockerItem moduleRef) {
	}

	@Override
	public void onModuleIntent(AppInfo app, Intent resultIntent) {
	}

	@Override
	public void onModuleAppEvent(AppInfo appInfo, AppStatus appStatus) {
		System.out.println("onAppStubStatusUpdate  "
				+ appStatus.getDownloadProgress());
		// Events for any package other than this item's own are ignored, as are items that are not
		// DashAppInfo.
		String strPackageName = appInfo.getPackageName();
		ItemInfo info = getItemInfo();
		if (info instanceof DashAppInfo) {
			DashAppInfo dashInfo = (DashAppInfo)info;
			String packageName = dashInfo.getPackageName();
			if (strPackageName.equals(packageName)) {
				// A status code of 0 returns the view to the front state. Any other code shows
				// progress.
				if (appStatus.getStatusCode() == 0) {
					// Node changes are posted to the libGDX render thread rather than made on the
					// calling thread.
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							showFront();
						}
					});
				} else {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							showProgress();
							if (progressBar != null) {
								// The same progress value drives both the bar and the label. For
								// example, 42 sets the bar to 42 and the label to "42%".
								progressBar.setPercentage(appStatus
										.getDownloadProgress());
							}
							if (percentLabel != null) {
								percentLabel.setText(appStatus
										.getDownloadProgress() + "%");
							}
						}
					});
				}
			}
		}
	}

	@Override
	public void onModuleAppRemoved(AppInfo appInfo, AppStatus appStatus) {
	}

	@Override
	public void onProductRemoved(WallpaperItem product) {
	}

	@Override
	public void onNoticeEvent(ThemeItem notice) {
	}

	@Override
	public void onProductUpdated(WallpaperItem product) {
	}

	@Override
	public void onModuleRefRemoved(LockerItem moduleRef) {
	}
	
	@Override
	public void setItemInfo(ItemInfo info) {
		super.setItemInfo(info);
		if (info instanceof DashAppInfo) {
			DashAppInfo dashInfo = (DashAppInfo)info;
			String packageName = dashInfo.getPackageName();
			// Registration happens only for DashAppInfo items. It is keyed by package, matching
			// the unregister call in dispose.
			UpdateNotifier.register(this, this, packageName);
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		Context context = UIAndroidHelper.getContext();
		LauncherSdkWrapper.detachLauncherListener(context, this);
		// The package is taken from a DashAppInfo's field, or from a plain shortcut's component.
		// UpdateNotifier is unregistered only when a package was found.
		String packageName = null;
		ItemInfo info = getItemInfo();
		if (info instanceof DashAppInfo) {
			DashAppInfo dashInfo = (DashAppInfo)info;
			packageName = dashInfo.getPackageName();
		} else if (info instanceof ShortcutInfo) {
			ShortcutInfo shortcutInfo = (ShortcutInfo)info;
			if (shortcutInfo.getComponent() != null) {
				packageName = shortcutInfo.getComponent().getPackageName();
			}
		}
		if (packageName != null) {
			UpdateNotifier.unregister(this, packageName);
		}
	}

	@Override
	public void onCategoryEvent(Category category) {

	}

	@Override
	public void onCategoryRemoved(Category category) {

	}

	@Override
	public void onReceive(Object info) {
		super.onReceive(info);
		ItemInfo oldItemInfo = getItemInfo();
		// The received object must be an ItemInfo, or this cast throws. Its cell and screen are
		// copied before setItemInfo so the view holds a fully positioned item.
		ItemInfo newItemInfo = (ItemInfo)info;
		// place the new item on the desktop at the old item's position
		newItemInfo.container = LauncherModel.CONTAINER_DESKTOP;
		newItemInfo.cellX = oldItemInfo.cellX;
		newItemInfo.cellY = oldItemInfo.cellY;
		newItemInfo.screen = oldItemInfo.screen;
		// setItemInfo re-registers with UpdateNotifier only if the new item is itself a
		// DashAppInfo.
		setItemInfo(newItemInfo);
		Context context = UIAndroidHelper.getContext();
		if (oldItemInfo instanceof DashAppInfo) {
			DashAppInfo dashInfo = (DashAppInfo)oldItemInfo;
			// For a replaced DashAppInfo, every item stored for that package is deleted before the
			// old row is removed and the new row is written.
			LauncherModel.deletePackageItems(context, dashInfo.getPackageName());
		}
		LauncherModel.deleteItemFromDatabase(context, oldItemInfo);
		LauncherModel.addItemToDatabase(context, newItemInfo, newItemInfo.container, newItemInfo.screen, newItemInfo.cellX, newItemInfo.cellY, false);
		// After the swap, the overlay nodes are removed and disposed, and each field is set to
		// null. Later calls to releaseViews, or the null checks in the progress runnable, then
		// find nothing to free.
		if (progressBar != null) {
			progressBar.removeFromParent();
			progressBar.dispose();
			progressBar = null;
		}
		if (pauseSprite != null) {
			pauseSprite.removeFromParent();
			pauseSprite.dispose();
			pauseSprite = null;
		}
		if (percentLabel != null) {
			percentLabel.removeFromParent();
			percentLabel.dispose();
			percentLabel = null;
		}
		if (maskSprite != null) {
			maskSprite.removeFromParent();
			maskSprite.dispose();
			maskSprite = null;
		}
		if (frontSprite != null) {
			frontSprite.removeFromParent();
			frontSprite.dispose();
			frontSprite = null;
		}
		if (bgSprite != null) {
			bgSprite.removeFromParent();
			bgSprite.dispose();
			bgSprite = null;
		}
	}
	
	/**
	 * Performs the same teardown as the end of onReceive. Because each field is set to null after
	 * it is freed, repeated calls do nothing.
	 */
	public void releaseViews() {
		if (progressBar != null) {
			progressBar.removeFromParent();
			progressBar.dispose();
			progressBar = null;
		}
		if (pauseSprite != null) {
			pauseSprite.removeFromParent();
			pauseSprite.dispose();
			pauseSprite = null;
		}
		if (percentLabel != null) {
			percentLabel.removeFromParent();
			percentLabel.dispose();
			percentLabel = null;
		}
		if (maskSprite != null) {
			maskSprite.removeFromParent();
			maskSprite.dispose();
			maskSprite = null;
		}
		if (frontSprite != null) {
			frontSprite.removeFromParent();
			frontSprite.dispose();
			frontSprite = null;
		}
		if (bgSprite != null) {
			bgSprite.removeFromParent();
			bgSprite.dispose();
			bgSprite = null;
		}
	}
}
