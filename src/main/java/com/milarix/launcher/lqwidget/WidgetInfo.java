package com.milarix.launcher.lqwidget;

/**
 * What a desktop widget's plug-in is handed: the widget's id and title, its size in pixels, and
 * where its files lie. The widget's views read the same two places under several names: its folder
 * (packageName, resourcePath, widgetName, resourceDir, resourcePrefix, stringsPath), which holds its
 * strings and its resolution folders with the config file, and its atlas in that folder
 * (resourceFolder, themeName, resolution, resourceSet, iconResourcePath, atlasName).
 */
public class WidgetInfo {
	public int id;
	public String name;
	/** The widget's name that its config file is named after, e.g. weather/480x800/weather_config.xml. */
	public String configFileName;
	public int width;
	public int height;
	/** Whether the folder is an absolute path on the storage rather than one in the assets. */
	public boolean useDefault;

	public String packageName;
	public String resourcePath;
	public String widgetName;
	public String resourceDir;
	public String resourcePrefix;
	public String stringsPath;

	public String resourceFolder;
	public String themeName;
	public String resolution;
	public String resourceSet;
	public String iconResourcePath;
	public String atlasName;

	public WidgetInfo(int id, String name, String configFileName, String folder, String atlas, int width, int height) {
		this.id = id;
		this.name = name;
		this.configFileName = configFileName;
		this.width = width;
		this.height = height;
		packageName = resourcePath = widgetName = resourceDir = resourcePrefix = stringsPath = folder;
		resourceFolder = themeName = resolution = resourceSet = iconResourcePath = atlasName = atlas;
	}
}
