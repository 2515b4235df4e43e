package com.umeng.socialize.controller;

/**
 * Stand-in for the WeChat handler of Umeng's share SDK: to a friend, or to the circle.
 */
public class UMWXHandler {
	public static String WX_APPID;
	public static String CONTENT_URL;

	private boolean mToCircle;

	public UMWXHandler setToCircle(boolean toCircle) {
		mToCircle = toCircle;
		return this;
	}

	public boolean isToCircle() {
		return mToCircle;
	}
}
