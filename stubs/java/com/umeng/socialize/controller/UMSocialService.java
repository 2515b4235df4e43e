package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share service of Umeng's share SDK.
 */
public interface UMSocialService {
	void setShareMedia(UMImage media);

	void setShareContent(String content);

	SocializeConfig getConfig();

	/**
	 * Opens the share panel; forceLogin asks for a signed-in user first.
	 */
	void openShare(Activity activity, boolean forceLogin);
}
