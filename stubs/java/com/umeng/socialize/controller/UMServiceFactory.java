package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.controller.a.c;

/**
 * Stand-in for the factory of Umeng's share SDK.
 */
public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new c(descriptor);
	}

	public static UMWXHandler getUMWXHandler(Context context) {
		return new UMWXHandler();
	}
}
