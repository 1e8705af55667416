package com.milarix.launcherframework.views.hotseat.policy;

import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.hotseat.AbsHotSeat;
import com.milarix.launcherframework.views.hotseat.HotseatIconFactory;

/**
 * Makes the hotseat that the hotseat configuration's policy names.
 */
public class HotseatPolicyFactory {

	public static AbsHotSeat create(LauncherScene scene, int policy) {
		return new HotseatIconFactory(scene);
	}
}
