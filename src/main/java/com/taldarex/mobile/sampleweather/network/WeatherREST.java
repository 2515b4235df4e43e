/*
 * Retrofit interface for GET /data/{id}.html, offered as a Callback overload and a blocking
 * overload that returns Weather.
 */
package com.taldarex.mobile.sampleweather.network;

import com.taldarex.mobile.sampleweather.model.Weather;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface WeatherREST {
	@GET("/data/{id}.html")
	public void getWeatherInfo(@Path("id") String locationId, Callback<Weather> callback);
	
	@GET("/data/{id}.html")
	public Weather getWeatherInfo(@Path("id") String locationId);
	
}
