/*
 * Public-field holder for one life index entry, copying three strings unchanged from the service's
 * LifeExponent; a null argument throws NullPointerException.
 */
package com.melrelix.live.weather.model;

import com.nq.interfaces.weather.LifeExponent;

/**
 * 天气生活指数
 */
public class LifeIndex {

	public String type;
	public String level;
	public String advice;
    
    public LifeIndex() {
    }

    public LifeIndex(LifeExponent lifeIndex)
    {
    	this.type = lifeIndex.type;
    	this.level = lifeIndex.desc;
    	this.advice = lifeIndex.tips;
    }
}
