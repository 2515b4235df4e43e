package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Stand-in for the Sina Weibo single sign-on handler of Umeng's share SDK.
 */
public class SinaSsoHandler extends UMSsoHandler {
}
