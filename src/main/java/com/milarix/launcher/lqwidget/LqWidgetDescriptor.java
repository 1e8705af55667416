package com.milarix.launcher.lqwidget;

import android.graphics.Bitmap;

/**
 * One of the launcher's own desktop widgets, as the desktop offers it: its name (its folder under
 * the engine's root folder, and its config file's name), its plug-in's class, its title and
 * description, its size in cells and in pixels, and its preview.
 */
public class LqWidgetDescriptor {
	public String name;
	public String providerName;
	public String title;
	public String description;
	public int spanX;
	public int spanY;
	public int minWidth;
	public int minHeight;
	public Bitmap preview;
}
