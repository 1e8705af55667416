/*
 * Lays out a row of WeatherItem columns over a nine-patch background, splitting the widget width
 * into equal slots with a thin divider between neighbouring slots. The row's height is the widget
 * height minus the tab strip height.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UINode;

import java.util.ArrayList;

public class WeatherItemList extends UINode {
	public WeatherItemList(ArrayList<WeatherItem> itemList,LQWidgetInfo wi,float TABHEIGHT){
		// wi.width is an int, so it is widened to float before dividing to keep the fractional
		// slot width.
		float itemWidth = (float) wi.width / itemList.size();
		float height = wi.height - TABHEIGHT;
		
		TextureRegion backBox = WeatherPixmapCache.getWeatherIconTextureRegion(wi.resourceDir, wi.resourceSet, "back_box");
        /** 底图  */
        NinePatchSprite backBoxNineSprite = new NinePatchSprite(backBox, 10, 10, 10, 10);
        backBoxNineSprite.setSize(wi.width, height);
        addChild(backBoxNineSprite, -1);
		for(int i = 0 ;i < itemList.size();++i){
			WeatherItem item = itemList.get(i);
			item.ignoreAnchorPointForPosition(false);
			item.setAnchorPoint(0.5f, 0.5f);
			// Each item is centred in its slot; with width 320 and four items the slot is 80 wide
			// and the centres fall at 40, 120, 200 and 280.
			item.setPosition(itemWidth/2 + i * itemWidth, height /2);
			
			TextureRegion devideLine = WeatherPixmapCache.getWeatherIconTextureRegion(wi.resourceDir, wi.resourceSet, "weather_devideline");
			Sprite devieLine = new Sprite(devideLine);
			devieLine.setSize(3, height - 2);
			devieLine.ignoreAnchorPointForPosition(true);
			devieLine.setPosition((i + 1) * itemWidth, 2);
			addChild(item);
			// Dividers sit on the slot boundaries at 80, 160 and 240; the one that would land on
			// the right edge is created but not added.
			if(i < itemList.size() - 1)
				addChild(devieLine);
			
		}
		this.setSize(wi.width, height);
		backBoxNineSprite.setPosition(getWidth() / 2, getHeight() / 2);
	}

}
