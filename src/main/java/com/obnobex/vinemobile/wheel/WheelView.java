/*
 * A ListView in single-choice mode that sizes itself to a fixed number of rows and records the
 * tapped row as the current item. setViewAdapter resets the pick to row 0 and checks it, and item
 * clicks update the pick. onMeasure forces the height to visibleItems times the first row's
 * height.
 */
package com.obnobex.vinemobile.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The Class WheelView, a picker that shows its items a set number of rows high. The row the
 * user picks is the current item.
 */
public class WheelView extends ListView {

	/** The number of rows shown. */
	int visibleItems = 5;

	/** The picked row, 0 until one is picked. */
	int currentItem = 0;

	/**
	 * Instantiates a new wheel view from a layout.
	 *
	 * @param context the context
	 * @param attrs the attributes
	 */
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Single-choice mode lets the activated row layout highlight the checked row.
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only a tap changes the pick; scrolling leaves it as it is.
				currentItem = position;
			}
		});
	}

	/**
	 * Sets the number of rows shown.
	 *
	 * @param count the number of rows
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		// The measured height depends on visibleItems, so a new layout pass is requested.
		requestLayout();
	}

	/**
	 * Sets the adapter of the items.
	 *
	 * @param adapter the adapter
	 */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		setAdapter(adapter);
		// A new adapter starts with the first row picked, so getCurrentItem returns 0 even if the
		// user never taps.
		currentItem = 0;
		setItemChecked(0, true);
	}

	/**
	 * Gets the current item.
	 *
	 * @return the picked row
	 */
	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getAdapter() != null && getAdapter().getCount() > 0) {
			// Only row 0 is measured, so every row is assumed to share its height. Example: a
			// 40-pixel row with 5 visible items fixes the height at 200 pixels. A missing or empty
			// adapter leaves the parent's spec unchanged.
			View row = getAdapter().getView(0, null, this);
			row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(row.getMeasuredHeight() * visibleItems, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
