/*
 * Wind details copied as four unparsed strings from the service's Wind; there are no accessors,
 * and the no-arg constructor leaves all four null.
 */
package com.melrelix.live.weather.model;


/**
 * 风速信息
 */
public class Wind{
  
    private String direction;
    private String speed;//风速信息
    private String level;
    private String degree;//风向角度

    public Wind(com.nq.interfaces.weather.Wind wind)
    {
       this.direction = wind.direction;
       this.speed = wind.speedValue;
       this.level = wind.speedUnit;
       this.degree = wind.phrase;
    }

	public Wind() {
	}
}
