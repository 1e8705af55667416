package com.melrelix.live.weather.model;

import com.nq.interfaces.weather.LunarCalendar;

/**
 * Plain public-field holder; every value is a string copied from LunarCalendar without parsing.
 */
public class CalendarInfo {
	public String date;
	public String lunarDate;
	public String solarTerm;
	public String festival;
	public String weekday;
	public String lunarYear;
	public String zodiac;

	public CalendarInfo(LunarCalendar calendar) {
		date = calendar.day;
		lunarDate = calendar.gz;
		solarTerm = calendar.sx;
		festival = calendar.jq;
		weekday = calendar.jr;
		lunarYear = calendar.suit;
		zodiac = calendar.avoid;
	}

	public CalendarInfo() {
	}
	
	
}
