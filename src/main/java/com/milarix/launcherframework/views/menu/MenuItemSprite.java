package com.milarix.launcherframework.views.menu;

import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.actions.interval.ScaleToAction;
import com.milarix.uiengine.actions.interval.SequenceAction;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UISprite;
import com.milarix.uiengine.widgets.menuview.MenuItem;

/**
 * An item of a menu, showing its normal look at its own size; the menus give no selected or
 * disabled look. A tap goes to its menu.
 */
public class MenuItemSprite extends MenuItem {
	/** Click effect 1: the item shrinks a little and comes back. */
	private static final int EFFECT_SCALE = 1;

	public MenuItemSprite(UISprite normal, UISprite selected, UISprite disabled, final BaseMenu menu) {
		setSize(normal.getWidth(), normal.getHeight());
		setAnchorPoint(0.5f, 0.5f);
		normal.ignoreAnchorPointForPosition(true);
		addChild(normal);
		enableTouch();
		setOnClickListener(new ClickListener() {
			@Override
			public void onClick(Node node, UITouchEvent event) {
				menu.onItemClicked(MenuItemSprite.this);
			}
		});
	}

	/**
	 * Plays the click effect of that number, then runs the callback; with no effect (0) the
	 * callback runs at once.
	 */
	public void playClickEffect(int effect, final Runnable callback) {
		if (effect != EFFECT_SCALE) {
			callback.run();
			return;
		}
		SequenceAction action = SequenceAction.create(ScaleToAction.create(0.05f, 0.9f), ScaleToAction.create(0.05f, 1f));
		action.setActionListener(new UIAction.ListenerAdapter() {
			@Override
			public void onActionStop(UIAction action) {
				callback.run();
			}
		});
		runAction(action);
	}
}
