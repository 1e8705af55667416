package com.milarix.launcherframework.views.icon.sign;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.PositionedDrawerWidgetView;

/**
 * A hotseat icon that carries a sign of its kind: 1 calls, 2 messages, 3 the browser.
 */
public class SignIconView extends PositionedDrawerWidgetView {
	protected final LauncherScene scene;
	protected final int signType;

	public SignIconView(TextureRegion region, float x, float y, float w, float h, boolean needShadow,
			LauncherScene scene, int signType) {
		super(region, x, y, w, h, needShadow);
		this.scene = scene;
		this.signType = signType;
	}
}
