package com.umeng.socialize.controller;

import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the single sign-on handler of Umeng's share SDK, a sign-in service that is not
 * rebuilt here: the result is logged, as there is no sign-in server to finish with.
 */
public abstract class UMSsoHandler {

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.i("UMSsoHandler", getClass().getSimpleName() + " got request " + requestCode
				+ " result " + resultCode);
	}
}
