/*
 * Converts dp to pixels by the display density. For example, 10 dp at density 1.5 gives 15 pixels.
 */
package com.taldarex.mobile.sampleweather.helpers;

import android.content.Context;

/**
 * Unit conversions by the display's density.
 */
public class DensityUtil {

	/**
	 * dp to pixels, rounded.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return Math.round(dpValue * scale);
	}

}
