package com.milarix.lqwidget.common;

/**
 * The weather widget's sizes, read from its config file (weather_config.xml) as its plug-in
 * creates it; the values here stand until then.
 */
public class WeatherWidgetConfig {
	public static float sModelWidth = 320;
	public static float sModelHeight = 160;
	public static float sBackFontSize = 14;
	public static float sFrontFontSize = 14;
	public static float sNumberFontSize = 12;
	public static float sClockNumSize = 40;
	public static float sCurrentViewGap = 10;
	public static float sFullViewContentGap = 20;
	public static float sLocationFontSize = 14;
	public static float sTabHeight = 24;
}
