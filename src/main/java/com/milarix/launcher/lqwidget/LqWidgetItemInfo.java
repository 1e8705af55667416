package com.milarix.launcher.lqwidget;

import android.content.ContentValues;

import com.android.launcher.sdk10.ItemInfo;

/**
 * One of the desktop's own widgets placed on the desktop. Its favorites row has item type 5 and
 * keeps the widget's title and, in the intent column, the class of its plug-in.
 */
public class LqWidgetItemInfo extends ItemInfo {
	public static final int ITEM_TYPE = 5;

	public final LqWidgetDescriptor widget;

	public LqWidgetItemInfo(LqWidgetDescriptor widget) {
		itemType = ITEM_TYPE;
		this.widget = widget;
		spanX = widget.spanX;
		spanY = widget.spanY;
	}

	@Override
	public void writeToValues(ContentValues values) {
		super.writeToValues(values);
		values.put("title", widget.title);
		values.put("intent", widget.providerName);
	}
}
