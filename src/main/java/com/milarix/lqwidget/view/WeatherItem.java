/*
 * Builds one forecast column as a node stack, bottom to top: the low temperature, then the icon,
 * then the high temperature, each centred on the icon's width. The constructor fixes the layout
 * once from the initial label heights. onRefershWeather later swaps only the texts and the icon
 * region and does not reposition anything.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.textlabels.TextLabel;
import com.melrelix.live.weather.model.DailyForecast;

public class WeatherItem extends UINode {
	private Sprite mWeatherIcon;
    private TextLabel mLowTemp;
    private TextLabel mHighTemp;
	public WeatherItem(String highTemp, String lowTemp,TextureRegion weatherIcon){
		mWeatherIcon = new Sprite(weatherIcon);
		this.setWidth(mWeatherIcon.getWidth());
        mLowTemp = new TextLabel(lowTemp + "℃", WeatherWidgetConfig.sNumberFontSize);
        mLowTemp.setShadow(0.5f, -0.5f, 0.5f, 1f);
        mLowTemp.setColor(Color.valueOf("3fb0ea"));
        mLowTemp.ignoreAnchorPointForPosition(false);
        mLowTemp.setAnchorPoint(0.5f, 0.5f);
        mLowTemp.setPosition(getWidth()/2, mLowTemp.getHeight()/2);
        // The icon's bottom edge sits at twice the low label's height, which leaves one low-label
        // height of space above that label.
        mWeatherIcon.setPosition(getWidth()/2, mLowTemp.getHeight() * 2 + mWeatherIcon.getHeight()/2);
        
        mHighTemp = new TextLabel(highTemp + "℃", WeatherWidgetConfig.sNumberFontSize);
        mHighTemp.setShadow(0.5f, -0.5f, 0.5f, 1f);
        mHighTemp.setColor(Color.valueOf("ffa200"));
        mHighTemp.ignoreAnchorPointForPosition(false);
        mHighTemp.setAnchorPoint(0.5f, 0.5f);
        mHighTemp.setPosition(getWidth()/2, mLowTemp.getHeight() * 3 + mWeatherIcon.getHeight() + mHighTemp.getHeight()/2);
        addChild(mWeatherIcon);
        addChild(mLowTemp);
        addChild(mHighTemp);
        
        // The total is the high label, the icon and three low-label heights (the label plus two
        // gaps), which matches the high label's top edge.
        this.setHeight(mHighTemp.getHeight() + mLowTemp.getHeight() + mWeatherIcon.getHeight() + mLowTemp.getHeight() * 2);
	}
	public void onRefershWeather(DailyForecast list,String high,String low,TextureRegion weatherIcon){
		// The unit suffix comes from the forecast and replaces the ℃ used at construction; the
		// first argument is read only for this.
		mLowTemp.setText(low + list.getTempUnit());
        mHighTemp.setText(high + list.getTempUnit());
		mWeatherIcon.setRegion(weatherIcon);
	}



}
