/*
 * Authorization listener that, on completion with a non-empty uid, hands the context, platform and
 * client listener to a.a(b, media, c); its error, cancel and start callbacks do nothing, so only a
 * completed authorization reaches the controller.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class ag implements SocializeListeners.UMAuthListener {

    final c a;
    private final Context b;
    private final SocializeListeners.SocializeClientListener c;

    ag(c controller, Context context,
                       SocializeListeners.SocializeClientListener listener) {
        super();
        this.a = controller;
        this.b = context;
        this.c = listener;
    }

    /**
     * bundle must be non-null, as getString is called on it without a check.
     */
    @Override
    public void onComplete(Bundle bundle, SHARE_MEDIA media) {
        // An empty or absent uid stops here, and c is never notified.
        if (!TextUtils.isEmpty(bundle.getString("uid"))) {
            a.a(b, media, c);
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA media) {
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }

}
