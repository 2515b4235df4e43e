package com.umeng.socialize.controller.a;

/**
 * Stand-in for the task base of Umeng's share SDK: a() before the work, c() the work, a(Object)
 * with its result.
 */
abstract class aj {

	protected void a() {
	}

	protected void a(Object result) {
	}

	protected abstract Object c();
}
