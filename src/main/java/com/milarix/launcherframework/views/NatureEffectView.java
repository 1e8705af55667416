package com.milarix.launcherframework.views;

import android.content.Context;

import com.badlogic.gdx.graphics.Color;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.desktopsetting.DesktopSettings;
import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.actions.interval.RepeatForeverAction;
import com.milarix.uiengine.actions.interval.SequenceAction;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.ColorNode;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.utils.EventObserver;

import java.util.Random;

/**
 * The desktop's nature effect over the wallpaper (lf_nature_effect_preference): with snow (1)
 * flakes fall from the top of the screen to its foot, over and over, each a small white square;
 * with none (0) nothing. It follows the setting when it changes ("nature_effect_id").
 */
public class NatureEffectView extends Node {
	private static final int SNOW = 1;
	private static final int FLAKES = 40;

	private final Context context;
	private final float density;

	public NatureEffectView(Context context, float width, float height) {
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
		setSize(width, height);
		setName("nature_effect");
		showEffect();
		// the setting changes on the settings screen's thread too: the flakes change on the engine's
		DesktopSettings.registerObserver(this, new EventObserver() {
			@Override
			public void onReceive(Object userObject) {
				UIAndroidHelper.runOnGdxUiThread(new Runnable() {
					@Override
					public void run() {
						showEffect();
					}
				});
			}
		}, "nature_effect_id", null);
	}

	private void showEffect() {
		removeAllChildren();
		if (LauncherConfig.getNatureEffect(context) != SNOW) {
			return;
		}
		Random random = new Random();
		for (int i = 0; i < FLAKES; i++) {
			float size = (3 + random.nextInt(4)) * density;
			float x = random.nextFloat() * getWidth();
			float time = 6 + random.nextFloat() * 6;
			ColorNode flake = new ColorNode(Color.WHITE, size, size);
			flake.setName("snowflake");
			flake.setPosition(x, getHeight() + size);
			RepeatForeverAction fall = RepeatForeverAction.obtain(SequenceAction.create(
					MoveToAction.create(time, x, -size), MoveToAction.create(0, x, getHeight() + size)));
			flake.runAction(fall);
			// each flake starts somewhere on its way down
			fall.step(random.nextFloat() * time);
			addChild(flake);
		}
	}
}
