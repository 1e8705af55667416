package com.milarix.launcher.lqwidget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.util.Xml;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher2345.R;
import com.melrelix.live.common.db.DataProvider;
import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.utils.StoragePaths;
import com.milarix.launcherframework.views.Workspace;
import com.milarix.uiengine.extensions.plugin.Plugin;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.utils.FileUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The desktop's own widgets, as their list among the assets names them: weather and memory clean,
 * each made by its plug-in from the files in its folder under the engine's root folder.
 */
public class LqWidgetHelper {
	private static final String WEATHER_PLUGIN = "com.milarix.plugin.PluginMain";
	private static final String CLEAR_PLUGIN = "com.milarix.plugin.ClearPluginMain";
	/** The widgets' list among the assets: one widget element each. */
	private static final String WIDGETS = "live/lqwidgets.xml";

	/**
	 * Makes the folder that the widgets keep their files in, as the desktop starts, and gives the
	 * weather's city picker the hot cities of the language when it has none.
	 */
	public static void init(Context context) {
		StoragePaths.getWidgetDir(context);
		String language = context.getString(R.string.language);
		ContentResolver resolver = context.getContentResolver();
		Cursor c = resolver.query(DataProvider.hotCityUri, new String[] {"cityId"}, "city_language=?",
				new String[] {language}, null);
		boolean empty = c == null || c.getCount() == 0;
		if (c != null) {
			c.close();
		}
		if (empty) {
			for (String city : context.getResources().getStringArray(R.array.lq_widget_hot_cities)) {
				ContentValues values = new ContentValues();
				values.put("cityId", city.substring(0, city.indexOf(',')));
				values.put("name", city.substring(city.indexOf(',') + 1));
				values.put("city_language", language);
				resolver.insert(DataProvider.hotCityUri, values);
			}
		}
	}

	/**
	 * The widget that the plug-in class makes, or null.
	 */
	public static LqWidgetDescriptor findWidget(Context context, String providerName) {
		for (LqWidgetDescriptor widget : getWidgets(context)) {
			if (widget.providerName.equals(providerName)) {
				return widget;
			}
		}
		return null;
	}

	/**
	 * Puts the first start's widgets on the desktop, memory clean at the end of the first screen's
	 * second row and weather across the top two rows of the second screen, and returns them.
	 */
	public static ArrayList<ItemInfo> addDefaultWidgets(Context context) {
		ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
		LqWidgetItemInfo clear = new LqWidgetItemInfo(findWidget(context, CLEAR_PLUGIN));
		LauncherModel.addItemToDatabase(context, clear, LauncherModel.CONTAINER_DESKTOP, 0,
				CellLayoutUtils.getCountX() - clear.spanX, 1, false);
		items.add(clear);
		LqWidgetItemInfo weather = new LqWidgetItemInfo(findWidget(context, WEATHER_PLUGIN));
		LauncherModel.addItemToDatabase(context, weather, LauncherModel.CONTAINER_DESKTOP, 1, 0, 0, false);
		items.add(weather);
		return items;
	}

	/**
	 * Puts the widget in those cells of the desktop's screen, as the icon menu adds it: its row is
	 * stored and the workspace has its plug-in make it.
	 */
	public static void addWidget(Context context, Workspace workspace, LqWidgetDescriptor widget, int screen,
			int cellX, int cellY) {
		LqWidgetItemInfo item = new LqWidgetItemInfo(widget);
		LauncherModel.addItemToDatabase(context, item, LauncherModel.CONTAINER_DESKTOP, screen, cellX, cellY, false);
		ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
		items.add(item);
		workspace.bindItems(items);
	}

	/**
	 * The widget of a favorites row (item type 5), or null when no widget has its plug-in.
	 */
	public static LqWidgetItemInfo readWidget(Context context, Cursor c) {
		LqWidgetDescriptor widget = findWidget(context, c.getString(c.getColumnIndexOrThrow("intent")));
		if (widget == null) {
			return null;
		}
		LqWidgetItemInfo item = new LqWidgetItemInfo(widget);
		item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
		item.container = c.getLong(c.getColumnIndexOrThrow("container"));
		item.screen = c.getInt(c.getColumnIndexOrThrow("screen"));
		item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
		item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
		return item;
	}

	/**
	 * Has the widget's plug-in make it, as big as the holder that the desktop placed over its
	 * cells, and puts it in the middle of the holder (the widgets' anchor is their centre), which is
	 * named after the widget's title.
	 */
	public static void createWidget(ItemNode holder, LqWidgetItemInfo item) {
		LqWidgetDescriptor widget = item.widget;
		holder.setName(widget.title);
		LQWidgetInfo info = new LQWidgetInfo((int) item.id, widget.title, widget.name,
				FileUtils.getInstance().getRootPath() + widget.name, widget.name + ".atlas", (int) holder.getWidth(),
				(int) holder.getHeight());
		try {
			Node node = (Node) ((Plugin) Class.forName(widget.providerName).getDeclaredConstructor().newInstance()).onCreate(info);
			node.setPosition(holder.getWidth() / 2, holder.getHeight() / 2);
			holder.addChild(node);
		} catch (ReflectiveOperationException e) {
			// the holder stays empty, keeping the cells of the widget's row
			DebugLog.error("LqWidgetHelper", "no plug-in " + widget.providerName + ": " + e);
		}
	}

	/**
	 * The widgets the desktop offers, as their list gives them: name (folder), plug-in class
	 * (provider), title and description (string names), size in cells and preview image (an asset).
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
				widget.name = parser.getAttributeValue(null, "name");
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
