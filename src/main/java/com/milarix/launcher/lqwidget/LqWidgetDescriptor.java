package com.milarix.launcher.lqwidget;

import android.graphics.Bitmap;

/**
 * One of the desktop's own widgets as the desktop knows it before it places one: its name (its
 * folder under the engine's root folder, and its config file's name), the class of its plug-in,
 * and how the icon menu shows it. minWidth and minHeight are the size of its cells in pixels; it has
 * no preview image.
 */
public class LqWidgetDescriptor {
	public final String name;
	public final String providerName;
	public final String title;
	public final String description;
	public final int spanX;
	public final int spanY;
	public final int minWidth;
	public final int minHeight;
	public Bitmap preview;

	public LqWidgetDescriptor(String name, String providerName, String title, String description, int spanX,
			int spanY, int minWidth, int minHeight) {
		this.name = name;
		this.providerName = providerName;
		this.title = title;
		this.description = description;
		this.spanX = spanX;
		this.spanY = spanY;
		this.minWidth = minWidth;
		this.minHeight = minHeight;
	}
}
