/*
 * Public-field holder filled by copying four Pm25Info strings unchanged; the no-arg constructor
 * leaves every field null.
 */
package com.melrelix.live.weather.model;

import com.nq.interfaces.weather.Pm25Info;

public class AirQuality {
	public String aqi;
	public String level;
	public String pm25;
	public String advice;

	public AirQuality(Pm25Info pm25Info) {
		aqi = pm25Info.value;
		level = pm25Info.desc;
		pm25 = pm25Info.tips;
		advice = pm25Info.updateTime;
	}

	public AirQuality() {
	}

	
}
