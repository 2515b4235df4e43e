package com.taldarex.mobile.sampleweather.network;

import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

public class NetworkService extends RetrofitGsonSpiceService {
	public static final String BASE_URL = "http://m.weather.com.cn";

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
