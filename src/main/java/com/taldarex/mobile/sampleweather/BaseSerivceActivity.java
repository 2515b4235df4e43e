/*
 * Ties the SpiceManager to the activity's visible span: it starts against NetworkService in
 * onStart() and is asked to stop in onStop(), so subclasses should call mSpiceManager.execute only
 * between the two.
 */
package com.taldarex.mobile.sampleweather;

import android.app.Activity;

import com.octo.android.robospice.SpiceManager;
import com.taldarex.mobile.sampleweather.network.NetworkService;

/**
 * Activity with a RoboSpice SpiceManager bound to NetworkService while the activity is started.
 */
public class BaseSerivceActivity extends Activity {
	protected SpiceManager mSpiceManager = new SpiceManager(NetworkService.class);

	@Override
	protected void onStart() {
		super.onStart();
		mSpiceManager.start(this);
	}

	@Override
	protected void onStop() {
		mSpiceManager.shouldStop();
		super.onStop();
	}
}
