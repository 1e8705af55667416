package com.milarix.launcher.lqwidget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Xml;

import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.utils.StoragePaths;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The desktop's own widgets.
 */
public class LqWidgetHelper {
	/** The widgets' list among the assets: one widget element each. */
	private static final String WIDGETS = "live/lqwidgets.xml";

	/**
	 * Makes the folder that the widgets keep their files in, as the desktop starts.
	 */
	public static void init(Context context) {
		StoragePaths.getWidgetDir(context);
	}

	/**
	 * The widgets the desktop offers, as their list gives them: plug-in class (provider), title
	 * and description (string names), size in cells and preview image (an asset).
	 */
	public static ArrayList<LqWidgetDescriptor> getWidgets(Context context) {
		ArrayList<LqWidgetDescriptor> widgets = new ArrayList<LqWidgetDescriptor>();
		ResourceLookup res = ResourceLookup.getInstance(context);
		try {
			InputStream in = context.getAssets().open(WIDGETS);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG || !"widget".equals(parser.getName())) {
					continue;
				}
				LqWidgetDescriptor widget = new LqWidgetDescriptor();
				widget.providerName = parser.getAttributeValue(null, "provider");
				widget.title = res.getString(parser.getAttributeValue(null, "title"));
				widget.description = res.getString(parser.getAttributeValue(null, "description"));
				widget.spanX = Integer.parseInt(parser.getAttributeValue(null, "spanX"));
				widget.spanY = Integer.parseInt(parser.getAttributeValue(null, "spanY"));
				widget.minWidth = CellLayoutUtils.getCellPositionX(widget.spanX);
				widget.minHeight = CellLayoutUtils.getCellPositionY(widget.spanY);
				InputStream preview = context.getAssets().open(parser.getAttributeValue(null, "preview"));
				widget.preview = BitmapFactory.decodeStream(preview);
				preview.close();
				widgets.add(widget);
			}
			in.close();
		} catch (Exception e) {
			DebugLog.error("LqWidgetHelper", e);
		}
		return widgets;
	}
}
