/*
 * Listener extending RequestCallback with a single notification that carries a WeatherInfo.
 */
package com.melrelix.live.weather;

import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.weather.model.WeatherInfo;

/**
 * 天气更新监听
 */
public interface WeatherUpdateListener extends RequestCallback{
    public void onWeatherUpdate(WeatherInfo weather);

}
