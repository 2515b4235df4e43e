package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the share configuration of Umeng's share SDK: the platforms that the share panel
 * offers and the Sina SSO handler.
 */
public class SocializeConfig {
	private final List<SHARE_MEDIA> mPlatforms = new ArrayList<SHARE_MEDIA>();
	private UMSsoHandler mSinaSsoHandler;

	public void setSinaSsoHandler(UMSsoHandler handler) {
		mSinaSsoHandler = handler;
	}

	public UMSsoHandler getSinaSsoHandler() {
		return mSinaSsoHandler;
	}

	public void setPlatforms(SHARE_MEDIA... platforms) {
		mPlatforms.clear();
		for (SHARE_MEDIA platform : platforms) {
			mPlatforms.add(platform);
		}
	}

	/**
	 * Adds WeChat to the platforms.
	 */
	public void supportWXPlatform(Context context) {
		supportWXPlatform(context, UMServiceFactory.getUMWXHandler(context));
	}

	/**
	 * Adds WeChat, or its circle where the handler shares to the circle.
	 */
	public void supportWXPlatform(Context context, UMWXHandler handler) {
		SHARE_MEDIA platform = handler.isToCircle() ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
		if (!mPlatforms.contains(platform)) {
			mPlatforms.add(platform);
		}
	}

	public List<SHARE_MEDIA> getPlatforms() {
		return mPlatforms;
	}
}
