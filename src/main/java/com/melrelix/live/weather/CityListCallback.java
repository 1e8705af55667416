/*
 * Callback for the keyword city search: getCitySucc receives the found cities, or null when there
 * are none.
 */
package com.melrelix.live.weather;

import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.weather.model.City;

import java.util.List;

public interface CityListCallback extends RequestCallback{
	public void getCitySucc(List<City> cities); 
}
