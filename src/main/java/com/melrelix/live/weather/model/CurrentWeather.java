/*
 * Holds the current conditions converted from the service's CurrentWeather. The icon number and
 * the text fields are copied as they are, while wind and one-hour precipitation become nested Wind
 * and Precipitation objects. Only the icon, the weather text, the temperature and its unit have
 * getters and setters; the other fields are filled only by the converting constructor.
 */
package com.melrelix.live.weather.model;


/**
 * 当前天气
 */
public class CurrentWeather {

    private int weatherIcon;//天气的图标
    private String weatherText;//天气的文字如 阴 ，,雨，晴
    private String temperature; //温度
    private String temperatureUnit;//温度单位
    private String humidity;//相对湿度
    private String pressure;//压力
    private String visibility;//能见度
    private String dewPoint;//露点
    private Wind wind;// 风速信息
    private Precipitation rain; //降水信息
    
    /**
     * weatherIcon stays 0 and every other field stays null.
     */
    public CurrentWeather() {
    	
    }

    /**
     * A null argument throws NullPointerException. The nested wind and precipitation are left null
     * when the service omitted them, so readers must check for null.
     */
    public CurrentWeather(com.nq.interfaces.weather.CurrentWeather currentWeather)
    {
    	this.weatherIcon = currentWeather.weatherIcon;
    	this.weatherText = currentWeather.weatherText;
    	this.temperature = currentWeather.temperature;
    	this.temperatureUnit = currentWeather.temperatureUnit;
    	this.humidity = currentWeather.relativeHumidity;
    	this.pressure = currentWeather.uvIndex;
    	this.visibility = currentWeather.visibilityValue;
    	this.dewPoint = currentWeather.visibilityUnit;
    	this.wind = (currentWeather.wind == null) ? null : new Wind(currentWeather.wind);
    	this.rain = (currentWeather.precip1hr == null) ? null : new Precipitation(currentWeather.precip1hr);
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(int weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setWeatherText(String weatherTest) {
        this.weatherText = weatherTest;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

}
