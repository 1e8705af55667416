package com.milarix.launcher.lqwidget;

/**
 * WidgetInfo under the name the plug-ins and the weather's forecast views take it by; the desktop
 * hands one to a plug-in's onCreate.
 */
public class LQWidgetInfo extends WidgetInfo {

	public LQWidgetInfo(int id, String name, String configFileName, String folder, String atlas, int width,
			int height) {
		super(id, name, configFileName, folder, atlas, width, height);
	}
}
