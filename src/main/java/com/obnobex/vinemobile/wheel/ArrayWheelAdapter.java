/*
 * Adapts an array to wheel rows by reusing the platform's single-line activated list layout, whose
 * text view shows each item's toString. One text size applies to every row.
 */
package com.obnobex.vinemobile.wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The Class ArrayWheelAdapter, one wheel row for each item, showing its toString().
 *
 * @param <T> the item type
 */
public class ArrayWheelAdapter<T> extends ArrayAdapter<T> {

	/** The text size of the rows. */
	int textSize = 18;

	/**
	 * Instantiates a new array wheel adapter.
	 *
	 * @param context the context
	 * @param items the items
	 */
	public ArrayWheelAdapter(Context context, T[] items) {
		// The activated layout highlights the row that the list marks as checked, which is how
		// WheelView shows its picked item.
		super(context, android.R.layout.simple_list_item_activated_1, items);
	}

	/**
	 * Sets the text size of the rows.
	 *
	 * @param textSize the text size
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because that platform layout's root is a TextView. setTextSize(float)
		// uses sp, so the default of 18 means 18sp.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setTextSize(textSize);
		return row;
	}
}
