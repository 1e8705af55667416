/*
 * Plain data holder for one statistics event passed to StatManager; toString formats every field
 * for debug logging.
 */
package com.melrelix.live.common;

public class StatEvent {
	
	/** 
	 * type:
	 * 0->桌面事件
	 * 1->桌面设置
	 * 2->模块事件
	 */
	public int type;
	public String desc;
	public String resourceId;
	public int actionType;
	public String scene;
	
	@Override
	public String toString() {
		return "type=" + type + " desc=" + desc + " resourceId=" + resourceId + " actionType=" + actionType + " scene=" + scene;
	}
	
}
