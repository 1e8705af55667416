package com.milarix.launcher.lqwidget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher2345.R;
import com.melrelix.live.common.db.DataProvider;
import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.utils.StoragePaths;
import com.milarix.uiengine.extensions.plugin.PluginLoader;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.utils.FileUtils;

import java.util.ArrayList;

/**
 * The desktop's own widgets: weather (four cells by two) and memory clean (one cell), each made by
 * its plug-in from the files in its folder under the engine's root folder.
 */
public class LqWidgetHelper {
	private static final String WEATHER_PLUGIN = "com.milarix.plugin.PluginMain";
	private static final String CLEAR_PLUGIN = "com.milarix.plugin.ClearPluginMain";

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
	 * The widgets the desktop can hold, as the icon menu lists them.
	 */
	public static ArrayList<LqWidgetDescriptor> getWidgets(Context context) {
		ArrayList<LqWidgetDescriptor> widgets = new ArrayList<LqWidgetDescriptor>();
		widgets.add(describe(context, "weather", WEATHER_PLUGIN, R.string.lq_widget_weather_title,
				R.string.lq_widget_weather_description, 4, 2));
		widgets.add(describe(context, "clear", CLEAR_PLUGIN, R.string.lq_widget_clear_title,
				R.string.lq_widget_clear_description, 1, 1));
		return widgets;
	}

	private static LqWidgetDescriptor describe(Context context, String name, String plugin, int title,
			int description, int spanX, int spanY) {
		return new LqWidgetDescriptor(name, plugin, context.getString(title), context.getString(description), spanX,
				spanY, spanX * CellLayoutUtils.getWorkspaceCellWidth(), spanY * CellLayoutUtils.getWorkspaceCellHeight());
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
	 * Puts the first start's widgets on the first screen, weather across its top two rows and
	 * memory clean at the end of the row under it, and returns them.
	 */
	public static ArrayList<ItemInfo> addDefaultWidgets(Context context) {
		ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
		LqWidgetItemInfo weather = new LqWidgetItemInfo(findWidget(context, WEATHER_PLUGIN));
		LauncherModel.addItemToDatabase(context, weather, LauncherModel.CONTAINER_DESKTOP, 0, 0, 0, false);
		items.add(weather);
		LqWidgetItemInfo clear = new LqWidgetItemInfo(findWidget(context, CLEAR_PLUGIN));
		LauncherModel.addItemToDatabase(context, clear, LauncherModel.CONTAINER_DESKTOP, 0,
				CellLayoutUtils.getCountX() - clear.spanX, weather.spanY, false);
		items.add(clear);
		return items;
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
			Node node = (Node) PluginLoader.load(widget.providerName).onCreate(info);
			node.setPosition(holder.getWidth() / 2, holder.getHeight() / 2);
			holder.addChild(node);
		} catch (ReflectiveOperationException e) {
			DebugLog.error("LqWidgetHelper", "no plug-in " + widget.providerName + ": " + e);
			holder.removeFromParent();
		}
	}
}
