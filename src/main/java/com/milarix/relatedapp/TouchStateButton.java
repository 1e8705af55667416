/*
 * A fixed-size touchable button that swaps between two nine-patch backgrounds to show its pressed
 * state, with an arrow icon centred on top. Touch down shows the pressed background, and touch up
 * or cancel shows the released one again.
 */
package com.milarix.relatedapp;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.uiengine.events.OnTouchListener;
import com.milarix.uiengine.events.TouchEvent;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;

public class TouchStateButton extends UIView {

	public TouchStateButton(float width, float height) {
		enableTouch();
		setSize(width, height);
		initViews();
		setOnTouchListener(touchListener);
	}

	private void initViews() {
		AtlasRegion pressTexture = AtlasResources.findRegion("related.atlas", "click_down_icon");
		pressedButton = new NinePatchSprite(pressTexture, 20, 20, 20, 20);
		pressedButton.ignoreAnchorPointForPosition(true);
		pressedButton.setSize(getSize());
		pressedButton.setVisible(false);
		// Z orders -2 and -1 keep both backgrounds behind the arrow, which is added at the default
		// order; only one background is visible at a time, and the released one shows first.
		addChild(pressedButton, -2);
		
		AtlasRegion releaseTexture = AtlasResources.findRegion("related.atlas", "click_down_up");
		releasedButton = new NinePatchSprite(releaseTexture, 20, 20, 20, 20);
		releasedButton.ignoreAnchorPointForPosition(true);
		releasedButton.setSize(getSize());
		addChild(releasedButton, -1);
		
		AtlasRegion arrowTexture = AtlasResources.findRegion("related.atlas", "down_icon");
		arrowIcon = new Sprite(arrowTexture);
		arrowIcon.ignoreAnchorPointForPosition(false);
		arrowIcon.setAnchorPoint(0.5f, 0.5f);
		// Anchor (0.5, 0.5) placed at half the size centres the arrow.
		arrowIcon.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(arrowIcon);
	}
	
	private NinePatchSprite pressedButton;
	private NinePatchSprite releasedButton;
	private Sprite arrowIcon;
	
	OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouchDown(UIView view, TouchEvent event) {
			pressedButton.setVisible(true);
			releasedButton.setVisible(false);
			return true;
		}

		// Dragging keeps the current look, so the button stays pressed until up or cancel.
		@Override
		public void onTouchDragged(UIView view, TouchEvent event) {
		}
		
		@Override
		public void onTouchUp(UIView view, TouchEvent event) {
			pressedButton.setVisible(false);
			releasedButton.setVisible(true);
		}
		
		@Override
		public void onTouchCancelled(UIView view, TouchEvent event) {
			pressedButton.setVisible(false);
			releasedButton.setVisible(true);
		}
	};
}
