package com.umeng.socialize.controller.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share controller of Umeng's share SDK, a share and sign-in service that is not
 * rebuilt here. The share panel is a plain dialog with the platforms and the text; sign-in calls
 * have no server behind them and are refused.
 */
public class c implements UMSocialService {
	/**
	 * Status of every sign-in call: there is no server to accept one (200 would be success).
	 */
	static final int NO_SERVER = 503;

	/**
	 * The service's entity: the descriptor that it was made for.
	 */
	public final String a;

	private final SocializeConfig mConfig = new SocializeConfig();
	private UMImage mShareMedia;
	private String mShareContent;

	public c(String descriptor) {
		a = descriptor;
	}

	/**
	 * Records a refused call.
	 */
	void a(String message, int status) {
		Log.w("UMSocialService", "refused with status " + status);
	}

	int a(Context context, UMToken token) {
		return NO_SERVER;
	}

	void a(Context context, SHARE_MEDIA media, SocializeListeners.SocializeClientListener listener) {
		if (listener != null) {
			listener.onComplete(NO_SERVER, a);
		}
	}

	@Override
	public void setShareMedia(UMImage media) {
		mShareMedia = media;
	}

	@Override
	public void setShareContent(String content) {
		mShareContent = content;
	}

	@Override
	public SocializeConfig getConfig() {
		return mConfig;
	}

	@Override
	public void openShare(Activity activity, boolean forceLogin) {
		new AlertDialog.Builder(activity).setTitle("Share")
				.setMessage(TextUtils.join(", ", mConfig.getPlatforms()) + "\n" + mShareContent)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
