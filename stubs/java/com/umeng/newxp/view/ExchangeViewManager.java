package com.umeng.newxp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.umeng.newxp.controller.ExchangeDataService;

/**
 * Stand-in for the promotion screen of Umeng's promotion SDK, an ad service that is not rebuilt
 * here: a plain dialog that lists nothing, as there is no promotion server.
 */
public class ExchangeViewManager {
	private final Context mContext;

	public ExchangeViewManager(Context context, ExchangeDataService service) {
		mContext = context;
	}

	public void addView(int type, View parent) {
		new AlertDialog.Builder(mContext).setTitle("Promotion")
				.setMessage("No promotions: there is no promotion server.")
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
