package com.umeng.socialize.bean;

/**
 * Stand-in for the platforms of Umeng's share SDK.
 */
public enum SHARE_MEDIA {
	SINA, DOUBAN, WEIXIN, WEIXIN_CIRCLE
}
