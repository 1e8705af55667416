package com.milarix.launcherframework.views.hotseat.policy;

import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.hotseat.AbsHotSeat;
import com.milarix.launcherframework.views.hotseat.HotseatIconFactory;
import com.milarix.launcherframework.views.hotseat.ScaledHotseatIconFactory;

/**
 * Makes the hotseat that the hotseat configuration's policy names: 1 the live desktop's, its icons
 * scaled down and taking drops, any other the plain one.
 */
public class HotseatPolicyFactory {

	public static AbsHotSeat create(LauncherScene scene, int policy) {
		switch (policy) {
		case 1:
			return new ScaledHotseatIconFactory(scene);
		default:
			return new HotseatIconFactory(scene);
		}
	}
}
