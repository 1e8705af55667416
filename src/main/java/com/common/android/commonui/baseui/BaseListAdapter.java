package com.common.android.commonui.baseui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items that it holds itself; a subclass makes the item views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected LayoutInflater inflater;
	private final List<T> items = new ArrayList<T>();

	public BaseListAdapter(Activity activity) {
		inflater = LayoutInflater.from(activity);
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
		return position;
	}

	/**
	 * Adds the item at the end and shows it.
	 */
	public void add(T item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public abstract void recycleItemView(int position, View convertView, ViewGroup parent);

	public abstract void bindItemView(int position, View convertView, ViewGroup parent);
}
