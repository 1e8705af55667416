/*
 * Shows selected cities as a touchable list, one row per City. Each row is a container as wide as
 * the list, holding a label that reads "city(province)" over a stretchable background.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.launcherframework.views.ItemListView;
import com.milarix.launcherframework.views.ItemTextView;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.nodes.LayoutNode;
import com.milarix.uiengine.nodes.NinePatch;
import com.melrelix.live.weather.model.City;

/**
 * selected city list view
 *
 */
public class CitySelectedListView extends ItemListView<City> {

	private WidgetInfo mInfo;

	/**
	 * constructor
	 */
	public CitySelectedListView(LQWidgetInfo info, float width, float height) {
		super(info, width, height);
		mInfo = info;
		enableTouch();
	}

	@Override
	protected LayoutNode getView(City data, int position) {
		// The row's anchor is its centre, so the list positions it by its midpoint.
		LayoutNode layoutItem = new LayoutNode();
		layoutItem.enableTouch();
		layoutItem.ignoreAnchorPointForPosition(false);
		layoutItem.setAnchorPoint(0.5f, 0.5f);

		final TextureRegion pressed = WeatherPixmapCache.getWeatherIconTextureRegion(mInfo.widgetName,
				mInfo.resolution, "background");
		// The 10-pixel borders keep their size and only the middle of the background image
		// stretches.
		NinePatch ninePatch = new NinePatch(pressed, 10, 10, 10, 10);
		ItemTextView item = new ItemTextView(data.getCityName() + "(" + data.getProvince() + ")",
				WeatherWidgetConfig.sBackFontSize, null, ninePatch);
		item.ignoreAnchorPointForPosition(false);
		item.setAnchorPoint(0.5f, 0.5f);
		// Row height is the label height plus the inherited top and bottom text margins.
		layoutItem.setSize(getWidth(), item.getHeight() + mTextBottomMargin + mTextTopMargion);
		// The label's anchor is its centre, so an x of half its width plus the left margin puts
		// its left edge at mTextLeftMargin. It is centred vertically in the row.
		item.setPosition(item.getWidth() / 2 + mTextLeftMargin, layoutItem.getHeight() / 2);
		item.setBackgroundSize(getWidth(), item.getHeight(), mTextLeftMargin);
		layoutItem.addChild(item);
		return layoutItem;
	}

}
