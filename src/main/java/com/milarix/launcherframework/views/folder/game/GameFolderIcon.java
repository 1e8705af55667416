/*
 * A folder icon that adds a badge sprite in its top-right corner, with the badge's visibility
 * stored through LauncherConfig. setup builds the badge from the game folder atlas and restores
 * the stored visibility. showPoint and hidePoint toggle the badge and write the new value back,
 * and updateIcon simply shows it. playAnimation shows the badge, loops a scale-and-fade pulse on
 * the icon, and fades the badge down and back up once.
 */
package com.milarix.launcherframework.views.folder.game;

import android.content.Context;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.folder.V5FolderIcon;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.actions.ease.UIEaseAction;
import com.milarix.uiengine.actions.interval.UIFadeToAction;
import com.milarix.uiengine.actions.interval.UIRepeatAction;
import com.milarix.uiengine.actions.interval.UIScaleToAction;
import com.milarix.uiengine.actions.interval.UISequenceAction;
import com.milarix.uiengine.actions.interval.UISpawnAction;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.interpolator.UIInterpolatorFactory;
import com.milarix.uiengine.nodes.Sprite;

public class GameFolderIcon extends V5FolderIcon {
	private Sprite pointSprite;

	/**
	 * Scale applied to the badge sprite.
	 */
	private final float iconScale = 0.8f;

	public GameFolderIcon(LauncherScene launcherMainView, FolderInfo folderInfo) {
		super(launcherMainView, folderInfo);
	}

	@Override
	public void setup(XmlReader.Element icon, FolderInfo folderInfo) {
		super.setup(icon, folderInfo);

		TextureRegion region = AtlasResources.findRegion("gamefolder.atlas", "point");
		pointSprite = new Sprite(region);
		pointSprite.setScale(iconScale);
		// The badge is placed at the icon's width and height minus the sprite's own size, putting
		// it at the top-right.
		pointSprite.setPosition(getWidth() - pointSprite.getWidth(), getHeight() - pointSprite.getHeight());

		Context mContext = UIAndroidHelper.getContext();
		// Reads the flag that showPoint and hidePoint write, so the badge keeps its last state.
		boolean gamePointDisplay = LauncherConfig.isGameFolderPointDisplay(mContext);
		if (gamePointDisplay) {
			pointSprite.setVisible(true);
		} else {
			pointSprite.setVisible(false);
		}

		addChild(pointSprite, 100);
	}

	@Override
	public void onItemUpdated(ItemInfo itemInfo) {
		super.onItemUpdated(itemInfo);
	}

	@Override
	public void stopAllActions() {
		super.stopAllActions();

	}

	@Override
	public void bindIcon() {
		// Skips the superclass binding and only refreshes the icon.
		refreshIcon();
	}

	@Override
    public void updateIcon() {
        // Showing the badge is the only update; the icon itself is not redrawn here.
        showPoint();
    }

	public void hidePoint() {
		// Before setup, pointSprite is null, so these calls do nothing, not even saving the flag.
		if(pointSprite != null) {
			pointSprite.setVisible(false);
			Context context = UIAndroidHelper.getContext();
			LauncherConfig.setGameFolderPointDisplay(context,false);
		}
	}

	public void showPoint () {
		if(pointSprite != null) {
			pointSprite.setVisible(true);
			Context context = UIAndroidHelper.getContext();
			LauncherConfig.setGameFolderPointDisplay(context,true);
		}
	}

	public void playAnimation() {
		showPoint();

		//文件夹图标
		UIScaleToAction scale1 = UIScaleToAction.obtain(0.2f, 1.1f);
		UIFadeToAction fadeOut = UIFadeToAction.obtain(0.2f, 0.8f);
		UISpawnAction spawn1 = UISpawnAction.obtain(scale1, fadeOut);
		UIEaseAction easeAction1 = UIEaseAction.obtain(spawn1, UIInterpolatorFactory.create(UIInterpolatorFactory.ACCELERATE));

		UIScaleToAction scale2 = UIScaleToAction.obtain(0.6f, 1.0f);
		UIFadeToAction fadeIn = UIFadeToAction.obtain(0.6f, 1.0f);
		UISpawnAction spawn2 = UISpawnAction.obtain(scale2, fadeIn);
		UIEaseAction easeAction2 = UIEaseAction.obtain(spawn2, UIInterpolatorFactory.create(UIInterpolatorFactory.DECELERATE));

		UISequenceAction sequenceAction = UISequenceAction.obtain(easeAction1, easeAction2);

		UIRepeatAction repeatAction = UIRepeatAction.obtain(sequenceAction);
		// If the loop is stopped mid-cycle, opacity and scale reset to 1 so the icon is not left
		// enlarged or faded.
		repeatAction.setActionListener(new UIAction.UIActionListener() {
			@Override
			public void onActionStop(UIAction action) {
				setOpacity(1f);
				setScale(1f);
			}
		});
		// Existing actions are stopped first so repeated calls do not stack pulse loops.
		stopAllActions();
		runAction(repeatAction);

		// The badge fades to 0.3 over 0.5 s and back to 1.0 over 0.5 s, once.
		UIFadeToAction point1 = UIFadeToAction.obtain(0.5f, 0.3f);
		UIFadeToAction point2 = UIFadeToAction.obtain(0.5f, 1.0f);
		UISequenceAction point3 = UISequenceAction.obtain(point1, point2);
		point3.setActionListener(new UIAction.UIActionListener() {
			@Override
			public void onActionStop(UIAction action) {
				// Resets the badge's opacity if the fade is stopped early.
				pointSprite.setOpacity(1f);
			}
		});
		pointSprite.stopAllActions();
		pointSprite.runAction(point3);
	}
}
