/*
 * Subclass of aj that gets an Integer status from c.c(d) on the helper and reports start and
 * completion to an optional SocializeClientListener, skipping it when null.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners;

class aa extends aj {

    final c a;
    private final SocializeListeners.SocializeClientListener b;
    private final b c;
    private final Context d;

    aa(c controller, SocializeListeners.SocializeClientListener listener,
                  b helper, Context context) {
        super();
        this.a = controller;
        this.b = listener;
        this.c = helper;
        this.d = context;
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
        if (b != null) {
            b.onStart();
        }
    }

    protected Integer b() {
        return c.c(d);
    }

    /**
     * Unboxing means a null status throws; a status other than 200 first triggers a.a(null,
     * status), then the listener gets status with a.a.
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
