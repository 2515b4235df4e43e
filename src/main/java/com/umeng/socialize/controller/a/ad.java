/*
 * Subclass of aj that takes its Integer status from c.d(d) on the helper and reports start and
 * completion to an optional listener.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners;

class ad extends aj {

    final c a;
    private final SocializeListeners.SocializeClientListener b;
    private final b c;
    private final Context d;

    ad(c controller,
                      SocializeListeners.SocializeClientListener listener, b helper, Context context) {
        super();
        this.a = controller;
        this.b = listener;
        this.c = helper;
        this.d = context;
    }

    /**
     * Casts the raw result, so anything but an Integer throws ClassCastException.
     */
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
        if (b != null) {
            b.onStart();
        }
    }

    protected Integer b() {
        return c.d(d);
    }

    /**
     * A 200 status goes straight to the listener; any other value first passes to a.a(null,
     * status).
     */
    protected void a(Integer status) {
        super.a(status);
        if (200 != status.intValue()) {
            a.a(null, status);
        }
        if (b != null) {
            b.onComplete(status, a.a);
        }
    }

}
