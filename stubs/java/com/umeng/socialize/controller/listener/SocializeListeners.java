package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

/**
 * Stand-in for the listeners of Umeng's share SDK.
 */
public class SocializeListeners {

	/**
	 * Hears a call to the share service: its status (200 is success) and the service's entity.
	 */
	public interface SocializeClientListener {
		void onStart();

		void onComplete(int status, String entity);
	}

	public interface UMAuthListener {
		void onStart(SHARE_MEDIA media);

		void onComplete(Bundle values, SHARE_MEDIA media);

		void onError(SocializeException e, SHARE_MEDIA media);

		void onCancel(SHARE_MEDIA media);
	}
}
