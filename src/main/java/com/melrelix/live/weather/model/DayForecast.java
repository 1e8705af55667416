/*
 * Daytime part of a daily forecast. The icon and text are copied from the service's DayForecast,
 * and wind and rain become Wind and Precipitation, each left null when absent. Only the icon has
 * accessors.
 */
package com.melrelix.live.weather.model;


/**
 * 白天天气
 */
public class DayForecast{

    private int weatherIcon;//白天天气
    private String weatherText;//白天天气文字描述 如 多云间晴
    private Wind wind;// 风速信息
    private Precipitation rain;//白天降水信息
    
    public DayForecast() {
    }

    public DayForecast(com.nq.interfaces.weather.DayForecast dayForecast)
    {
    	this.weatherIcon = dayForecast.weatherIcon;
    	this.weatherText = dayForecast.weatherText;
    	this.wind = (dayForecast.wind == null) ? null : new Wind(dayForecast.wind);
    	this.rain = (dayForecast.rain == null) ? null : new Precipitation(dayForecast.rain);
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(int weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

}
