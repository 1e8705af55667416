/*
 * Keeps its own copy of the rows and answers count, item and id queries from it; subclasses make
 * each row's view.
 */
package com.milarix.launcherframework.android;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the items it is given; subclasses make each row's view.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected final Activity context;
	protected final List<T> items = new ArrayList<T>();

	public BaseListAdapter(Activity context) {
		this.context = context;
	}

	/**
	 * Copies the list, so later edits to the caller's list stay unseen until the next call.
	 */
	public void setItems(List<T> list) {
		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}
}
