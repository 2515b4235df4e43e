/*
 * A RoboSpice request that fetches Weather for one city code through the WeatherREST service.
 */
package com.taldarex.mobile.sampleweather.network;

import com.taldarex.mobile.sampleweather.model.Weather;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class LocationRequest extends RetrofitSpiceRequest<Weather, WeatherREST> {
	
	private String mCityCode;

	public LocationRequest(String city) {
		super(Weather.class, WeatherREST.class);
		mCityCode = city;
	}

	@Override
	public Weather loadDataFromNetwork() throws Exception {
		// Uses the blocking overload; failures propagate as exceptions.
		return getService().getWeatherInfo(mCityCode);
	}

}
