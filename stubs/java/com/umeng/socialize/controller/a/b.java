package com.umeng.socialize.controller.a;

import android.content.Context;

/**
 * Stand-in for the account calls of Umeng's share SDK: with no sign-in server, each is refused.
 */
class b {

	int c(Context context) {
		return c.NO_SERVER;
	}

	int d(Context context) {
		return c.NO_SERVER;
	}
}
