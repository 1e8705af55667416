/*
 * Night part of a daily forecast, converted from the service's NightWeather. The icon and text are
 * copied, and wind and rain become Wind and Precipitation, or stay null when missing.
 */
package com.melrelix.live.weather.model;

import com.nq.interfaces.weather.NightWeather;

/**
 * 夜间天气
 */
public class NightForecast {

    
    private int weatherIcon;//夜间天气图标
    private String weatherText;//夜间的天气文字描述
    private Wind wind;// 风速信息
    private Precipitation rain;//夜间降水信息
    
    public NightForecast(NightWeather nightWeather)
    {     
    	this.weatherIcon = nightWeather.weatherIcon;
    	this.weatherText = nightWeather.weatherText;
    	this.wind =(nightWeather.wind == null) ? null : new Wind(nightWeather.wind);
    	this.rain = (nightWeather.rain == null) ? null : new Precipitation(nightWeather.rain);
    }
    
    public NightForecast() {
	}
    
}
