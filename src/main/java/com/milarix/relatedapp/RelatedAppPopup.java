/*
 * Draws the related-app popup: a nine-patch body over four fifths of its width, a pressable button
 * over the last fifth, the app icon, a label wrapped at most once, and a pointer mark aimed at the
 * tapped icon. The manager sets the popup's app info and calls showAppInfo, which scales the
 * bitmap into a fresh texture, lays out the icon and label, and asks the manager for the arrow
 * position to place the mark. A click on the popup calls the SDK's deleteApp for the store app and
 * then hides the popup.
 */
package com.milarix.relatedapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.events.OnClickListener;
import com.milarix.uiengine.events.TouchEvent;
import com.milarix.uiengine.graphics.UIGraphics2D;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;
import com.milarix.uiengine.widgets.textlabels.TextLabel;
import com.melrelix.live.store.module.AppInfo;

public class RelatedAppPopup extends UIView {

	public RelatedAppPopup(float[] size) {
		setSize(size[0], size[1]);
		// Anchor (0.5, 0) makes the position the manager sets the popup's bottom centre.
		setAnchorPoint(0.5f, 0.0f);
		ignoreAnchorPointForPosition(false);
		enableTouch();
		createChildren();
	}

	public RelatedAppInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(RelatedAppInfo appInfo) {
		this.appInfo = appInfo;
	}
	
	private void createChildren() {
		AtlasRegion leftIcon = AtlasResources.findRegion("related.atlas", leftIconName);
		NinePatchSprite relateAppLeftButton = new NinePatchSprite(leftIcon, 20, 20, 20, 20);
		relateAppLeftButton.setSize(getWidth() * 4 / 5, getHeight());
		relateAppLeftButton.ignoreAnchorPointForPosition(true);
		relateAppLeftButton.setPosition(0, 0);
		addChild(relateAppLeftButton);

		iconImage = new Sprite();
		iconImage.ignoreAnchorPointForPosition(false);
		iconImage.setAnchorPoint(0, 0.5f);
		addChild(iconImage);

		label = new TextLabel("", labelFontSize);
		label.setColor(Color.BLACK);
		label.ignoreAnchorPointForPosition(false);
		label.setAnchorPoint(0.5f, 0.5f);
		label.setHorizontalAlignment(1);
		addChild(label);

		AtlasRegion appMarkIcon = AtlasResources.findRegion("related.atlas", markIconName);
		markIcon = new Sprite(appMarkIcon);
		markIcon.ignoreAnchorPointForPosition(false);
		markIcon.setAnchorPoint(0f, 0f);

		markIcon.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		addChild(markIcon);
		
		TouchStateButton mRelateAppRightButtoon = new TouchStateButton(getWidth() / 5, getHeight());

		mRelateAppRightButtoon.setPosition(relateAppLeftButton.getX() + relateAppLeftButton.getWidth(), relateAppLeftButton.getY());
		// The listener is set on the popup itself, not on the right button; field initializers
		// have already run, so clickListener is non-null here.
		setOnClickListener(clickListener);
		addChild(mRelateAppRightButtoon);
	}

	public void showAppInfo(Bitmap addIcon, String addInfo) {
		iconImage.setPosition(getHeight() / 2, getHeight() / 2);

		// Characters per line come from the width and the font size: width 600 and font 20 give
		// 600 / 40 - 2 = 13.
		int numberOneline = (int) (getWidth() / (labelFontSize * 2) - 2);
		label.setText(wrapText(addInfo, numberOneline));

		// Scales the bitmap so its height is 0.8 of the popup height, keeping its aspect; e.g. a
		// popup 100 high and a bitmap 200 high give ratio 0.4 and an icon 80 high.
		float iconHWRotio = 0.8f * getHeight() / addIcon.getHeight();
		Bitmap newIcon = scaleBitmap(addIcon, iconHWRotio, iconHWRotio);

		Texture icon = new Texture(UIGraphics2D.fromBitmap(newIcon));
		iconImage.setTexture(icon);
		// The old texture is disposed only after the sprite holds the new one.
		if (iconTexture != null) {
			iconTexture.dispose();
		}
		iconTexture = icon;
		iconImage.setSize(icon.getWidth(), icon.getHeight());

		// (screenWidth - width) / 2 is the popup's left edge when it is centred; e.g. popup 900 by
		// 100, screen 1080, icon 80 wide at x 50 give 50 + 160 + 90 + 45 = 345.
		label.setPosition(iconImage.getX() + iconImage.getWidth() * 2 + (Gdx.graphics.getWidth() - getWidth()) / 2
				+ getWidth() / 20, getHeight() / 2);
		updateMarkPosition();
	}

	/**
	 * Inserts at most one line break. A character that survives a cast to byte and back unchanged
	 * (all of 0 to 127 do) weighs 1, any other weighs 2, and the break goes right after the
	 * character that brings the total to charNum * 2; e.g. charNum 3 on "abcdefgh" gives
	 * "abcdef\ngh". Empty input is returned as is, and a charNum of 0 or less breaks after the
	 * first character.
	 */
	private String wrapText(String info, int charNum) {
		char[] chars = info.toCharArray();
		int fourByteCharNum = 0;
		for (int i = 0; i < chars.length; i++) {
			if ((char) ((byte) chars[i]) != chars[i]) {
				fourByteCharNum += 2;
			} else {
				fourByteCharNum += 1;
			}
			if (fourByteCharNum >= charNum * 2) {
				StringBuilder stringBuilder = new StringBuilder(info);
				info = stringBuilder.insert(i + 1, "\n").toString();
				break;
			}
		}

		return info;
	}

	private Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
		Matrix matrix = new Matrix();
		matrix.postScale(ratioWidth, ratioHeight);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
		return newBM;
	}

	/**
	 * Subtracting (screenWidth - width) / 2 turns the arrow's screen x into an x local to the
	 * popup. An icon below half the screen height gets the mark unrotated, half below the bottom
	 * edge; otherwise the mark is turned 180 degrees and placed at the top edge, with its offsets
	 * adjusted for the turn.
	 */
	private void updateMarkPosition() {
		float x = RelatedAppManager.getInstance().getArrowPosition()[0];
		float y = RelatedAppManager.getInstance().getAppInfo().getIconPosition()[1];
		if (y < Gdx.graphics.getHeight() / 2.0F) {
			markIcon.setRotation(0);
			markIcon.setPosition(x - (Gdx.graphics.getWidth() - getWidth()) / 2 - markIcon.getWidth() / 2,
					-markIcon.getHeight() / 2);
		} else {
			markIcon.setRotation(180);
			markIcon.setPosition(x - (Gdx.graphics.getWidth() - getWidth()) / 2 + markIcon.getWidth() / 2,
					getHeight() + markIcon.getHeight() - 5);
		}
	}

	/**
	 * Read from Gdx.graphics at construction, so the popup can only be built once libGDX is
	 * running.
	 */
	private final float labelFontSize = 10 * Gdx.graphics.getDensity();
	private final String leftIconName = "left_icon";
	private final String markIconName = "app_mark";
	private RelatedAppInfo appInfo;

	private TextLabel label;
	private Sprite markIcon;
	private Sprite iconImage;
	private Texture iconTexture;

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(UIView view, TouchEvent event) {
			final Context context = UIAndroidHelper.getContext();
			// The SDK calls run on the Android UI thread, while hidePopup, which clears the app
			// info, runs right away on the current thread: the app and its id are taken first.
			final AppInfo storeApp = appInfo.getStoreApp();
			final String appId = appInfo.getAppId();
			UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
				
				@Override
				public void run() {
					LauncherSdkWrapper.deleteApp(context, storeApp);
					LauncherSdkWrapper.updateResource(context, appId, 1);
				}
			});
			RelatedAppManager.getInstance().hidePopup();
		}
	};
}
