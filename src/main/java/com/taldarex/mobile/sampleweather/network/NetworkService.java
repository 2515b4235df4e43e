package com.taldarex.mobile.sampleweather.network;

import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

public class NetworkService extends RetrofitGsonSpiceService {
	/**
	 * The weather server: the system property weather.server where it is set.
	 */
	public static final String BASE_URL = System.getProperty("weather.server",
			"http://m.weather.com.cn");

	/**
	 * addRetrofitInterface must follow super.onCreate(), which sets up the Retrofit service.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		addRetrofitInterface(WeatherREST.class);
	}

	/**
	 * Paths in WeatherREST are appended to this root.
	 */
	@Override
	protected String getServerUrl() {
		return BASE_URL;
	}

}
