/*
 * Shows the saved city's weather. onResume() and every RefreshWeatherEvent call loadWeather(),
 * which reads the saved location code, sends a LocationRequest through the inherited SpiceManager
 * and, on success, swaps in a WeatherCardFragment and posts the weatherinfo as a sticky event.
 * When no city is saved, onCreate() starts SelectProvinceActivity and loadWeather() returns early.
 * The first fetch then happens on the resume after the choice screens finish.
 */
package com.taldarex.mobile.sampleweather;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.taldarex.mobile.sampleweather.helpers.RefreshWeatherEvent;
import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;
import com.taldarex.mobile.sampleweather.helpers.WeatherInfoLoadEvent;
import com.taldarex.mobile.sampleweather.model.Weather;
import com.taldarex.mobile.sampleweather.network.LocationRequest;
import com.taldarex.mobile.sampleweather.old.SelectProvinceActivity;

import de.greenrobot.event.EventBus;

/**
 * The launcher screen: the saved city's weather cards inside the sliding menu. Without a saved
 * city it starts the first-run city choice, and loads the chosen city once it is in front again.
 */
public class ShowWeatherActivity extends SlidingMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initMenu();
		// The choice screen is only started, not awaited, so onResume() still runs here and
		// loadWeather() skips the fetch because no code is saved yet.
		if (WeatherHelper.CODE_NOT_SELECTED.equals(WeatherHelper.getLocationCode(this))) {
			startActivity(new Intent(this, SelectProvinceActivity.class));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadWeather();
	}

	/**
	 * 刷新按钮被点击，重新加载天气
	 * 
	 * @param event
	 */
	public void onEvent(RefreshWeatherEvent event) {
		loadWeather();
	}

	/**
	 * Fetches the saved city's weather; does nothing while no city is saved.
	 */
	private void loadWeather() {
		String code = WeatherHelper.getLocationCode(this);
		if (WeatherHelper.CODE_NOT_SELECTED.equals(code)) {
			return;
		}
		// The result comes back through the listener. A failure only shows a toast and leaves any
		// cards already shown in place.
		mSpiceManager.execute(new LocationRequest(code), new RequestListener<Weather>() {
			@Override
			public void onRequestFailure(SpiceException spiceException) {
				Toast.makeText(ShowWeatherActivity.this, R.string.query_weather_error,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onRequestSuccess(Weather weather) {
				showWeather(weather);
			}
		});
	}

	/**
	 * Shows the weather cards and hands the weather info to the left menu.
	 */
	private void showWeather(Weather weather) {
		WeatherCardFragment fragment = new WeatherCardFragment();
		Bundle args = new Bundle();
		args.putSerializable("com.taldarex.mobile.sampleweather.act2fragment.weather", weather);
		fragment.setArguments(args);
		getFragmentManager().beginTransaction().replace(R.id.layout, fragment).commit();

		WeatherInfoLoadEvent event = new WeatherInfoLoadEvent();
		event.weatherInfo = weather.weatherinfo;
		// Sticky, so a subscriber that registers after this post still receives the latest weather
		// info.
		EventBus.getDefault().postSticky(event);
	}
}
