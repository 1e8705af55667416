/*
 * Builds the effect menu's entries in three passes: screen effects, drawer transitions, then
 * nature effects. Each tap saves that entry's id through LauncherConfig. EntryMenu places entries
 * in the order they are added, so the three groups follow one another along the row.
 */
package com.milarix.launcherframework.views.menu;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.EffectUtils;
import com.milarix.launcherframework.utils.NatureEffectList;
import com.milarix.launcherframework.utils.TransitionUtils;

/**
 * The desktop's effects to choose from: how a page turns (lf_screen_effect_preference), how the
 * app drawer comes in (TransitionUtils) and the nature effect (NatureEffectList). The one tapped
 * is saved; an entry is named after its kind and id (screen_effect_1, drawer_transition_1,
 * nature_effect_1).
 */
public class EffectMenu extends EntryMenu {

	public EffectMenu(LauncherScene scene) {
		super(scene);
	}

	@Override
	protected void addEntries(String atlas) {
		final Context context = scene.getContext();
		// The atlas's menu_theme picture stands in for any effect whose image resource id is 0.
		TextureRegion none = AtlasResources.getRegion(atlas, "menu_theme");
		for (final EffectUtils.EffectModel effect : EffectUtils.getEffects(R.array.lf_screen_effect_preference, context)) {
			addEntry(createEntry("screen_effect_" + effect.getId(), picture(effect.getImageResId(), none), effect.getTitle()),
					new Runnable() {
						@Override
						public void run() {
							// Each Runnable keeps the id of its own loop element;
							// EntryMenu.addEntry closes the menu right after this runs.
							LauncherConfig.setScreenEffect(context, effect.getId());
						}
					});
		}
		for (final TransitionUtils.TransitionModel transition : TransitionUtils.getTransitions(context)) {
			addEntry(createEntry("drawer_transition_" + transition.getId(), picture(transition.getImageResId(), none),
					transition.getTitle()), new Runnable() {
						@Override
						public void run() {
							// The drawer transition is stored separately from the screen effect,
							// so choosing one leaves the other unchanged.
							LauncherConfig.setEnterDrawerTransition(context, transition.getId());
						}
					});
		}
		for (final NatureEffectList.EffectModel effect : NatureEffectList.loadEffects(context)) {
			addEntry(createEntry("nature_effect_" + effect.getId(), picture(effect.getIconRes(), none), effect.getTitle()),
					new Runnable() {
						@Override
						public void run() {
							LauncherConfig.setNatureEffect(context, effect.getId());
						}
					});
		}
	}

	private TextureRegion picture(int drawable, TextureRegion none) {
		// A nonzero id is decoded into a new bitmap, and toRegion gives it a texture of its own.
		// An id of 0 means there is no image, so the single shared atlas region is reused instead.
		return drawable != 0 ? toRegion(BitmapFactory.decodeResource(scene.getContext().getResources(), drawable)) : none;
	}
}
