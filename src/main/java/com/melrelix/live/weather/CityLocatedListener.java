/*
 * Callback that receives the city resolved from the device location; errors arrive through the
 * inherited RequestCallback.
 */
package com.melrelix.live.weather;

import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.weather.model.City;

/**
 * 城市定位
 */
public interface CityLocatedListener extends RequestCallback{

    public void onCityLocated(City city);
}
