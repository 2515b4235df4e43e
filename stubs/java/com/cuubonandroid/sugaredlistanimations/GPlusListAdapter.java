/*
 * Each position animates only on its first getView; the duration is 400 ms divided by one plus the
 * scroll speed, so 3 rows a second gives 100 ms.
 */
package com.cuubonandroid.sugaredlistanimations;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Stand-in for the list animation library: a small working replacement. Each row slides up the
 * first time it is shown, the faster the list scrolls, the shorter the slide.
 */
public abstract class GPlusListAdapter extends BaseAdapter {
	private static final long SLIDE_MILLIS = 400;

	private final SpeedScrollListener mScrollListener;
	private final List<? extends Object> mItems;
	private final SparseBooleanArray mShown = new SparseBooleanArray();

	public GPlusListAdapter(Context context, SpeedScrollListener scrollListener,
			List<? extends Object> items) {
		mScrollListener = scrollListener;
		mItems = items;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = getRowView(position, convertView, parent);
		if (!mShown.get(position)) {
			mShown.put(position, true);
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
					Animation.RELATIVE_TO_SELF, 0);
			slide.setDuration((long) (SLIDE_MILLIS / (1 + mScrollListener.getSpeed())));
			row.startAnimation(slide);
		}
		return row;
	}

	/**
	 * The row's view, as getView would give it.
	 */
	protected abstract View getRowView(int position, View convertView, ViewGroup parent);
}
