/*
 * Serializable holder of one WeatherInfo; both WeatherREST GET calls yield it.
 */
package com.taldarex.mobile.sampleweather.model;

import java.io.Serializable;

public class Weather implements Serializable {
	private static final long serialVersionUID = 3521749612131842354L;
	public WeatherInfo weatherinfo;
}
