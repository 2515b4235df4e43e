package com.taldarex.mobile.sampleweather.helpers;

import com.taldarex.mobile.sampleweather.model.WeatherInfo;

/**
 * Event holder carrying one loaded WeatherInfo in a public, mutable field.
 */
public class WeatherInfoLoadEvent {
	public WeatherInfo weatherInfo;
}
