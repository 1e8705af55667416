package com.milarix.lqwidget.view;

import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;

/**
 * The search bar of the weather's city picker: the search icon at its left on the bar's background,
 * the widget's width wide. Named "search".
 */
public class SearchView extends UIView {
	protected Sprite mSearchIcon;

	public SearchView(WidgetInfo info) {
		enableTouch();
		setName("search");
		mSearchIcon = new Sprite(WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.themeName,
				"search"));
		setSize(info.width, mSearchIcon.getHeight() * 2);
		NinePatchSprite background = new NinePatchSprite(WeatherPixmapCache.getWeatherIconTextureRegion(
				info.resourcePath, info.themeName, "background"), 10, 10, 10, 10);
		background.ignoreAnchorPointForPosition(true);
		background.setSize(getWidth(), getHeight());
		addChild(background, -1);
		mSearchIcon.setPosition(mSearchIcon.getWidth(), getHeight() / 2);
		addChild(mSearchIcon);
	}
}
