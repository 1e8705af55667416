/*
 * Stacks a weather icon, a short description and a temperature label, bottom to top: temperature,
 * a density-scaled gap, description, a smaller gap, then the icon, all centred on the part's
 * width. The setters later change the texts and the icon region in place, and the constructor's
 * layout is not redone.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.NodeView;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

public class WeatherPart extends NodeView {
	private TextLabel mWeatherDes = null;
    private TextLabel mTemperatureDes;
    private Sprite mWeatherIcon;
    private float ICON_WEATHER_GAP = 3 * Gdx.graphics.getDensity();
    private float WEATHER_TEMP_GAP = 5 * Gdx.graphics.getDensity();
	public WeatherPart(Sprite weatherIcon ,String  desString,float fontSize){
		this.enableTouch();
		mWeatherIcon = weatherIcon;
		// The description uses a font five units smaller than the temperature, and both labels
		// start with the same text.
		mWeatherDes = new TextLabel(desString, "Helvetica", fontSize -5);
        mWeatherDes.setShadow(0.5f, -0.5f, 0.5f, 1f);
        
        mTemperatureDes = new TextLabel(desString, "Helvetica", fontSize);
        mTemperatureDes.setShadow(0.5f, -0.5f, 0.5f, 1f);
        
        // The width covers only the description and the icon; the temperature label does not widen
        // it.
        this.setWidth(Math.max(mWeatherDes.getWidth(), weatherIcon.getWidth()));
        mTemperatureDes.setAnchorPoint(0.5f, 0.5f);
        mTemperatureDes.ignoreAnchorPointForPosition(false);
        mTemperatureDes.setPosition(getWidth() /2,mTemperatureDes.getHeight() / 2);
        mWeatherDes.setAnchorPoint(0.5f, 0.5f);
        mWeatherDes.ignoreAnchorPointForPosition(false);
        mWeatherDes.setPosition(getWidth() /2, mWeatherDes.getHeight() / 2 + mTemperatureDes.getHeight() + WEATHER_TEMP_GAP);
        weatherIcon.ignoreAnchorPointForPosition(false);
        weatherIcon.setAnchorPoint(0.5f, 0.5f);
        weatherIcon.setPosition(getWidth() /2, mTemperatureDes.getHeight() + WEATHER_TEMP_GAP + mWeatherDes.getHeight() + ICON_WEATHER_GAP +  weatherIcon.getHeight()/2);
        addChild(weatherIcon);
        addChild(mWeatherDes);
        addChild(mTemperatureDes);
        this.setHeight(mWeatherDes.getHeight() + ICON_WEATHER_GAP + weatherIcon.getHeight() + mTemperatureDes.getHeight() + WEATHER_TEMP_GAP);
	}
	public void setWeatherDes(String des){
		// Chinese text is cut harder: more than 7 characters keeps 5 plus "..", so 9 characters
		// become 7. Other languages keep 10 characters of anything over 12. A null description
		// reaches setText unchanged.
		if (ResourceLookup.getInstance().getString("language").equals("zh")) {
			if (des != null && des.length() > 7) {
				des = des.substring(0, 5) + "..";
			}
		} else {
			if (des != null && des.length() > 12) {
				des = des.substring(0, 10) + "..";
			}
		}
        mWeatherDes.setText(des);
	}
	
	public void setTemperatureDes(String temp){
		
		mTemperatureDes.setText(temp);
    }
	
	public void setWeatherIcon(TextureRegion weatherIcon){
		mWeatherIcon.setRegion(weatherIcon);
	}
	

}
