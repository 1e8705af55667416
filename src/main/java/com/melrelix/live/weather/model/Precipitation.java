/*
 * Precipitation details copied as three unparsed strings from the service's Rain; there are no
 * accessors, and the no-arg constructor leaves all three null.
 */
package com.melrelix.live.weather.model;

import com.nq.interfaces.weather.Rain;

/**
 * 天气降水
 */
public class Precipitation{
	
    private String probability;//降水几率
    private String amount;     //降水量
    private String time;       //降水时间段
    
    public Precipitation() {
    }

    public Precipitation(Rain rain)
    {
    	this.probability = rain.rainValue;
    	this.amount = rain.rainUnit;
    	this.time = rain.rainPhrase;
    }

}
