/*
 * Callback that receives a mapped WeatherInfo, or null when the server returned no weather.
 */
package com.melrelix.live.weather;

import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.weather.model.WeatherInfo;

public interface WeatherCallback extends RequestCallback{
	public void getWeatherSucc(WeatherInfo weather); 
}
