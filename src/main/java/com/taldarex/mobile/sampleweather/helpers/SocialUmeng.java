/*
 * Configures a Umeng social share service for the app. init fetches the service keyed by this
 * class's name and sets a fixed recommendation text, built from app_name and the download string,
 * plus a remote image. It enables Sina single sign-on, lists Sina and Douban as platforms, and
 * adds WeChat friend and Moments sharing. getController returns that service, so init must run
 * first or getController returns null.
 */
package com.taldarex.mobile.sampleweather.helpers;

import android.content.Context;

import com.taldarex.mobile.sampleweather.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;

public class SocialUmeng {

	private Context mContext;

	private UMSocialService shareController;

	public SocialUmeng(Context context) {
		mContext = context;
	}

	public void init() {
		shareController = UMServiceFactory.getUMSocialService(getClass().getName(),
				RequestType.SOCIAL);

		final String appName = mContext.getResources().getString(R.string.app_name);
		String download = mContext.getResources().getString(R.string.download);

		final String shareText = "推荐[" + appName + "]app:它简介、优美，让你每天都有好心情。下载地址：" + download;
		final UMImage shareImage = new UMImage(mContext,
				"http://img2.ph.126.net/ObI9j7Y_U8a5fU_6aKSP5A==/2105151350919073256.png");

		shareController.setShareMedia(shareImage);
		shareController.setShareContent(shareText);

		// 设置新浪SSO handler
		shareController.getConfig().setSinaSsoHandler(new SinaSsoHandler());
		SocializeConfig config = shareController.getConfig();
		config.setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.DOUBAN);
		// 设置微信图文分享iD
		UMWXHandler.WX_APPID = WeatherHelper.KEY_WEIXIN_APPID;
		UMWXHandler.CONTENT_URL = download;

		// 支持微信好友分享
		shareController.getConfig().supportWXPlatform(mContext);

		// 支持微信朋友圈分享
		shareController.getConfig().supportWXPlatform(mContext,
				UMServiceFactory.getUMWXHandler(mContext).setToCircle(true)
				);
	}

	public UMSocialService getController() {
		return shareController;
	}

}
