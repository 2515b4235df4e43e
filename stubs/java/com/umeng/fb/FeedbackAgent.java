package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's feedback SDK, a service that is not rebuilt here: there is no feedback
 * server, so nothing is synced and the feedback screen is a plain dialog.
 */
public class FeedbackAgent {
	private final Context mContext;

	public FeedbackAgent(Context context) {
		mContext = context;
	}

	public void sync() {
		Log.i("FeedbackAgent", "no feedback server: nothing to sync");
	}

	public void startFeedbackActivity() {
		new AlertDialog.Builder(mContext).setTitle("Feedback")
				.setMessage("Feedback: there is no feedback server to send it to.")
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
