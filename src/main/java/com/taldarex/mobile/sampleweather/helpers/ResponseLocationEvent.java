/*
 * Event holder carrying one BDLocation in a public, mutable field.
 */
package com.taldarex.mobile.sampleweather.helpers;

import com.baidu.location.BDLocation;

public class ResponseLocationEvent {
	public BDLocation location;
}
