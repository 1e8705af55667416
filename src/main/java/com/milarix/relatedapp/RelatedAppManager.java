/*
 * Coordinates a single related-app popup: when an app icon is tapped it asks the SDK for a related
 * store app, loads that app's icon, and places the popup centred horizontally next to the tapped
 * icon. showForApp drives the sequence setAppInfo, computePopupPosition, computeArrowPosition,
 * showPopup, and each step reads what the previous one stored in the popup's app info or in
 * popupPosition and arrowPosition. Scene changes are posted to the libGDX thread, and a timer
 * hides the popup after a delay unless a newer timer has replaced it.
 */
package com.milarix.relatedapp;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.utils.FileResolver;
import com.melrelix.live.NetCallbacks;
import com.melrelix.live.store.module.AppInfo;


public class RelatedAppManager {

	private static RelatedAppManager instance = null;
	/**
	 * Built lazily under a lock; the popup is created with the manager, so the first call needs
	 * libGDX graphics and the config file to be available.
	 */
	public static synchronized RelatedAppManager getInstance() {
		if (instance == null) {
			instance = new RelatedAppManager();
		}
		return instance;
	}

	private RelatedAppManager() {
		createPopup();
	}

	private void createPopup() {
		float[] popupSize = readPopupSize();
		popup = new RelatedAppPopup(popupSize);
	}

	public void showPopup(Node parentNode, Bitmap icon, String info) {

		// Detaches any earlier showing first, so the popup is never added to two parents or added
		// twice to one.
		if (popup.getParentNode() != null) {
			popup.removeFromParent();
		}

		// Without an icon, a non-empty label or a computed position, the popup stays detached.
		if (icon != null && !TextUtils.isEmpty(info) && popupPosition != null) {
			popup.setPosition(popupPosition[0], popupPosition[1]);
			parentNode.addChild(popup);

			popup.showAppInfo(icon, info);
			// Reports the shown app's id to the SDK with 0; the popup's click handler reports the
			// same id with 1.
			LauncherSdkWrapper.updateResource(UIAndroidHelper.getContext(), popup.getAppInfo().getAppId(), 0);

			//Delay hide popup after 10 seconds if user don't click the popup
			hideLater(10);
		}

	}

	/**
	 * An app's icon was tapped: when the store names a related app for the app's package, the
	 * popup shows it beside the icon once the related app's icon is loaded.
	 */
	public void showForApp(final Node parentNode, Node appIcon, final String packageName, final boolean drawerAppIcon) {
		final AppInfo related = LauncherSdkWrapper.getRelatedApp(UIAndroidHelper.getContext(), packageName);
		if (related == null) {
			return;
		}
		// Captured now, on the calling thread, before the asynchronous load; the size includes the
		// node's scale, e.g. width 96 at scale 1.5 gives 144.
		final float[] iconPosition = appIcon.convertToWorldSpace(0, 0);
		final float[] iconSize = {appIcon.getWidth() * appIcon.getScaleX(), appIcon.getHeight() * appIcon.getScaleY()};
		LauncherSdkWrapper.loadAppIcon(UIAndroidHelper.getContext(), new NetCallbacks.BitmapCallback() {
			@Override
			public void onErr() {
			}

			@Override
			public void onBitmapLoaded(final Bitmap icon) {
				// The scene graph is changed on the libGDX thread, not on the thread that delivers
				// the bitmap.
				UIAndroidHelper.runOnGdxUiThread(new Runnable() {
					@Override
					public void run() {
						RelatedAppInfo appInfo = new RelatedAppInfo(packageName, true, related, iconPosition, iconSize, true,
								drawerAppIcon);
						// Order matters: the position step reads this info, the arrow step reads
						// popupPosition, and showPopup places the mark from the arrow position.
						setAppInfo(appInfo);
						computePopupPosition();
						computeArrowPosition();
						showPopup(parentNode, icon, appInfo.getLabel());
					}
				});
			}
		}, related);
	}

	public boolean isShowing() {
		return popup != null && popup.getParentNode() != null && popup.isVisible();
	}

	/**
	 * Expects an app info to have been set, since it clears that object.
	 */
	public void hidePopup() {
		if (popup != null) {
			popup.removeFromParent();
			getAppInfo().clear();
		}
	}

	/**
	 * Each call cancels the previous task; a new one is scheduled only while the popup is showing,
	 * with the delay in seconds.
	 */
	public void hideLater(int inSecound) {
		if (hideTask != null) {
			hideTask.cancel();
			hideTask = null;
		}
		if (isShowing()) {
			hideTask = Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					final Timer.Task self = this;
					UIAndroidHelper.runOnGdxUiThread(new Runnable() {
						@Override
						public void run() {
							// A task that a later hideLater replaced does nothing, even if cancel
							// came too late to stop it.
							if (hideTask == self) {
								hidePopup();
							}
						}
					});
				}
			}, inSecound);
		}
	}

	/**
	 * Reads width and height from the root element of related_app.xml; if parsing fails, the size
	 * stays 0 by 0.
	 */
	private float[] readPopupSize() {
		float[] result = new float[2];
		try {
			XmlReader reader = new XmlReader();
			com.badlogic.gdx.files.FileHandle configFile = FileResolver.getInstance().resolve("related_app.xml");
			XmlReader.Element parser = reader.parse(configFile);
			result[0] = parser.getFloat("width");
			result[1] = parser.getFloat("height");
		} catch (SerializationException e) {
			e.printStackTrace();
		}
		return result;
	}

	public void setAppInfo(RelatedAppInfo appInfo) {
		if (appInfo != null && popup != null) {
			popup.setAppInfo(appInfo);
		}
	}
	public RelatedAppInfo getAppInfo() {
		return popup.getAppInfo();
	}

	public void computePopupPosition() {
		popupPosition = getAppInfo().getIconPosition();
		popupPosition = calcPopupPosition(getAppInfo().getIconPosition(), getAppInfo().getIconSize(),
				getAppInfo().isIgnoreAnchorPoint(), getAppInfo().isDrawerAppIcon());
	}

	/**
	 * x is always the screen centre. When the icon's y is below half the screen height, y moves
	 * past the icon, otherwise it is lowered; e.g. screen height 1920, icon y 300, height 150,
	 * ignoreAnchorPoint true, not in the drawer gives y = 300 + 150 + padding. Drawer icons add or
	 * drop the padding in different places.
	 */
	private float[] calcPopupPosition(float[] icon, float[] appIconSize, boolean ignoreAnchorPoint, boolean isDrawerAppIcon) {
		float x = icon[0];
		float y = icon[1];

		x = Gdx.graphics.getWidth() / 2.0F;

		if (!isDrawerAppIcon) {
			if (y < Gdx.graphics.getHeight() / 2.0F) {
				if (ignoreAnchorPoint) {
					y = y + appIconSize[1] + BitmapUtils.getPadding();
				} else {
					y = y + appIconSize[1] / 2 - BitmapUtils.getPadding();
				}
			} else {
				y = y - appIconSize[1] - popup.getHeight() / 2;
			}
		} else {
			if (y < Gdx.graphics.getHeight() / 2.0F) {
				if (ignoreAnchorPoint) {
					y = y + appIconSize[1];
				} else {
					y = y + appIconSize[1] / 2 + BitmapUtils.getPadding();
				}
			} else {
				y = y - appIconSize[1] - BitmapUtils.getPadding();
			}
		}
		return new float[] { x, y };
	}

	public void computeArrowPosition() {
		if (getAppInfo().isIgnoreAnchorPoint()) {
			// With ignoreAnchorPoint, half the icon width is added to the stored x; e.g. x 200 and
			// width 144 give 272. Otherwise x is used as it is.
			arrowPosition = new float[] { getAppInfo().getIconPosition()[0] + getAppInfo().getIconSize()[0] / 2, popupPosition[1] };
		} else {
			arrowPosition = new float[] { getAppInfo().getIconPosition()[0], popupPosition[1] };
		}
	}

	/**
	 * Returns a copy, so callers cannot change the stored arrow; computeArrowPosition must have
	 * run first.
	 */
	public float[] getArrowPosition() {
		float[] arrowPos = { 0, 0 };
		if (arrowPosition.length > 0) {
			arrowPos[0] = arrowPosition[0];
			arrowPos[1] = arrowPosition[1];
		}
		return arrowPos;
	}

	private RelatedAppPopup popup;
	private Timer.Task hideTask;
	private float[] popupPosition;
	private float[] arrowPosition;
}
