package com.milarix.launcherframework.views.icon.intentsign;

import android.content.Intent;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.log.StatisticsLogger;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.icon.sign.SignIconView;

/**
 * A signed icon whose sign carries an intent of its own: while the badge shows, a tap starts that
 * intent instead of the app.
 */
public class IntentSignShadowIcon extends SignIconView {
	private Intent badgeIntent;

	public IntentSignShadowIcon(TextureRegion region, float x, float y, float w, float h, boolean needShadow,
			LauncherScene scene, int signType) {
		super(region, x, y, w, h, needShadow, scene, signType);
	}

	public boolean isBadgeShown() {
		return badgeIntent != null;
	}

	public Intent getIntent() {
		return badgeIntent;
	}

	/**
	 * Starts the item's own intent, logged as a click.
	 */
	public void launchIntent(Intent intent, Object info, int from) {
		StatisticsLogger.logItemClick(intent, info, from);
	}
}
