package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Umeng's update SDK, a service that is not rebuilt here. With no update server every
 * check answers status 1 (no update); only a test's own call to setAnswer changes that.
 */
public class UmengUpdateAgent {
	private static UmengUpdateListener sListener;
	private static boolean sAutoPopup = true;
	private static int sStatus = 1;
	private static UpdateResponse sResponse;

	/**
	 * Sets the answer of the checks that follow. For tests only.
	 */
	public static void setAnswer(int status, UpdateResponse response) {
		sStatus = status;
		sResponse = response;
	}

	/**
	 * Checks for an update. The answer comes later on the main looper, to the listener that is
	 * set then; with auto popup on, a new version also shows the update dialog.
	 */
	public static void update(final Context context) {
		// Here only setAnswer can produce status 2 (no wifi) or 3 (time out); the real agent
		// reports them itself when a check runs off wifi or times out.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (sAutoPopup && sStatus == 0) {
					showUpdateDialog(context, sResponse);
				}
				if (sListener != null) {
					sListener.onUpdateReturned(sStatus, sResponse);
				}
			}
		});
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		sAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		sListener = listener;
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("Update")
				.setMessage("Version " + response.version + " is available.")
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
