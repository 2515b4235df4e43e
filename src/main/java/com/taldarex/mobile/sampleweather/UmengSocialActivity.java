/*
 * Base activity that creates and initializes a SocialUmeng helper in onCreate, routes request code
 * 64132 results to the single sign-on handler from that helper's controller config when one
 * exists, and opens the share panel through showTellFriends.
 */
package com.taldarex.mobile.sampleweather;

import android.content.Intent;
import android.os.Bundle;

import com.taldarex.mobile.sampleweather.helpers.SocialUmeng;
import com.umeng.socialize.controller.UMSsoHandler;

/**
 * 友盟一键分享Activity
 */
public class UmengSocialActivity extends BaseSerivceActivity {
	private SocialUmeng socialUmeng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		socialUmeng = new SocialUmeng(this);
		socialUmeng.init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 设置新浪authSSOhandler
		if (requestCode == 64132) {
			UMSsoHandler ssoHandler = socialUmeng.getController().getConfig()
					.getSinaSsoHandler();
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

	public void showTellFriends() {
		// 是否只有已登录用户才能打开分享选择页
		socialUmeng.getController().openShare(this, false);
	}

}
