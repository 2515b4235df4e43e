/*
 * Speed is rows moved times 1000 over the milliseconds since the last change, floored at 1 ms;
 * going idle resets it to 0.
 */
package com.cuubonandroid.sugaredlistanimations;

import android.os.SystemClock;
import android.widget.AbsListView;

/**
 * Stand-in for the list animation library's scroll listener: measures how fast the list scrolls,
 * in rows a second.
 */
public class SpeedScrollListener implements AbsListView.OnScrollListener {
	private int mFirstVisible;
	private long mFirstVisibleTime;
	private double mSpeed;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (firstVisibleItem != mFirstVisible) {
			long now = SystemClock.uptimeMillis();
			long elapsed = Math.max(1, now - mFirstVisibleTime);
			mSpeed = 1000.0 * Math.abs(firstVisibleItem - mFirstVisible) / elapsed;
			mFirstVisible = firstVisibleItem;
			mFirstVisibleTime = now;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			mSpeed = 0;
		}
	}

	public double getSpeed() {
		return mSpeed;
	}
}
