/*
 * Loads the Roboto-Light typeface from the assets once, when the process starts, so every screen
 * can reuse fontType instead of reading the asset again.
 */
package com.taldarex.mobile.sampleweather;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Holds what the whole app shares: the Roboto-Light font of the assets.
 */
public class MyApplication extends Application {
	public Typeface fontType;

	@Override
	public void onCreate() {
		super.onCreate();
		fontType = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
	}
}
