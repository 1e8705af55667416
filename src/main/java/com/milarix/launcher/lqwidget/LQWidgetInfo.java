package com.milarix.launcher.lqwidget;

/**
 * One of the app's own desktop widgets: where its resources lie and its atlas there.
 */
public class LQWidgetInfo {
	/** The folder of the widget's resources. */
	public String resourcePath;
	/** The widget's atlas file in that folder. */
	public String atlasName;
}
