/*
 * One hourly forecast entry converted from the service's HourlyForecasts. The temperature string
 * is rounded to an int; the other text values are copied unparsed, and wind and rain become Wind
 * and Precipitation, or null when absent. No accessors exist, so the converting constructor is the
 * only way to fill the fields.
 */
package com.melrelix.live.weather.model;

import com.nq.interfaces.weather.HourlyForecasts;

/**
 *  短时逐小时预报
 */
public class HourlyForecast{

    private String time;//时间
    private int temperature;//温度值
    private int weatherIcon;//天气图标编号
    private String weatherText;//天气文字描述 如 雨，晴
    
    private String humidity;//相对湿度
    private String pressure;//压力
    private String visibility;//能见度
    private String dewPoint;//露点
    private String updateTime;//更新时间
    
    private Wind wind;// 风速信息
    private Precipitation rain;//降水信息

    public HourlyForecast (HourlyForecasts hourlyForecast)
    {    
    	this.time = hourlyForecast.date;
    	try {
    		// Math.round on a float rounds half up: "23.6" becomes 24, "-2.5" becomes -2, and
    		// "-0.5" becomes 0.
    		this.temperature = Math.round(Float.parseFloat(hourlyForecast.temperature));
    	} catch (NumberFormatException | NullPointerException e) {
    		// A missing or non-numeric temperature stays 0 rather than failing the whole reply.
    	}
    	this.weatherIcon = hourlyForecast.weatherIcon;
    	this.weatherText = hourlyForecast.weatherText;
    	this.humidity = hourlyForecast.relativeHumidity;
    	this.pressure = hourlyForecast.temperatureUnit;
    	this.visibility = hourlyForecast.relativeHumidity;
    	this.dewPoint = hourlyForecast.visibilityValue;
    	this.updateTime = hourlyForecast.visibilityUnit;
        this.wind = (hourlyForecast.wind == null) ? null : new Wind(hourlyForecast.wind);
        this.rain = (hourlyForecast.rain == null) ? null : new Precipitation(hourlyForecast.rain);
    }
    
    public HourlyForecast() {
	}
   
}
