/*
 * One day of forecast, built from the service's DailyForecasts. Its day, night and lunar calendar
 * parts are converted into DayForecast, NightForecast and CalendarInfo when they are present. The
 * date string is kept as received, and toCalendar is its only reader, turning it into a Calendar
 * for the start of that day.
 */
package com.melrelix.live.weather.model;

import com.nq.interfaces.weather.DailyForecasts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 未来天气
 */
public class DailyForecast{

    private String date;//日期 指format 为yyyy-MM-dd(1970-01-01)
    private String minTemp;//日间最低温度
    private String maxTemp;//日间最高温度
    private String tempUnit;//温度单位
    private DayForecast dayForecast;//白天天气信息
    private NightForecast nightForecast;//夜间天气信息
    private CalendarInfo calendar; //农历信息

    /**
     * Each nested part is null when the service omitted it; a null argument throws
     * NullPointerException.
     */
    public DailyForecast(DailyForecasts dailyForecast)
    {
    	this.date = dailyForecast.date;
    	this.minTemp = dailyForecast.minTemp;
    	this.maxTemp = dailyForecast.maxTemp;
    	this.tempUnit = dailyForecast.tempUnit;
    	this.dayForecast = (dailyForecast.day == null) ? null : new DayForecast(dailyForecast.day);
    	this.nightForecast = (dailyForecast.night == null) ? null : new NightForecast(dailyForecast.night);
    	this.calendar = (dailyForecast.lunarCalendar == null) ? null : new CalendarInfo(dailyForecast.lunarCalendar);
    }
    
    public DailyForecast() {
	}

	public void setDate(String date) {
        this.date = date;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public DayForecast getDayForecast() {
        return dayForecast;
    }

    public void setDayForecast(DayForecast day) {
        this.dayForecast = day;
    }
    
    /**
     * Returns null for a null date. Only the first ten characters are parsed as yyyy-MM-dd, so any
     * time part after the day is dropped. Parsing uses the default time zone, so the result is
     * local midnight of that day. A string shorter than ten characters throws
     * StringIndexOutOfBoundsException to the caller. If parsing fails, the stack trace is printed
     * and the Calendar already made by getInstance is returned, still holding the current time.
     */
    public Calendar toCalendar() {
    	if (date == null) {
    		return null;
    	}
    	Calendar ret =null;
    	SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
    	try {
    	    ret = Calendar.getInstance();
    		Date dt = fmt.parse(date.substring(0, 10));
    		ret.setTimeInMillis(dt.getTime());
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	return ret;
    }

}
