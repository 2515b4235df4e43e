/*
 * Like aa, but the Integer status comes from a.a(c, d) on the controller with the context and
 * token, and the listener is called without a null check.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ac extends aj {

    final c a;
    private final SocializeListeners.SocializeClientListener b;
    private final Context c;
    private final UMToken d;

    ac(final c controller,
                   SocializeListeners.SocializeClientListener listener, Context context, UMToken token) {
        super();
        this.a = controller;
        this.b = listener;
        this.c = context;
        this.d = token;
    }

    @Override
    protected void a(Object o) {
        a((Integer) o);
    }

    @Override
    protected Object c() {
        return b();
    }

    @Override
    protected void a() {
        super.a();
        // The listener is dereferenced here and at completion, so it must not be null.
        b.onStart();
    }

    protected Integer b() {
        return a.a(c, d);
    }

    /**
     * A non-200 status calls a.a(null, status) before the listener hears of it.
     */
    protected void a(Integer status) {
        super.a(status);
        if (200 != status.intValue()) {
            a.a(null, status);
        }
        b.onComplete(status, a.a);
    }

}
