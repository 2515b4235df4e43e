package com.umeng.update;

/**
 * Stand-in for the listener of Umeng's update SDK. Statuses: 0 new version, 1 none, 2 no wifi,
 * 3 time out.
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
