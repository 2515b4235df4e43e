/*
 * Drives the first-run flow under Robolectric against the bundled database. ShowWeatherActivity
 * starts the province list, taps choose a province and then a city, and the weather screen loads
 * the saved code when it resumes. The helpers read a list's rows by their toString() labels and
 * tap a row by its label, returning the intent the tap started. The other tests check that each
 * province lists only its own cities and that DaoSession.clear() drops cached objects but keeps
 * the rows.
 */
package com.taldarex.mobile.sampleweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;
import com.taldarex.mobile.sampleweather.model.DaoSession;
import com.taldarex.mobile.sampleweather.model.Provinces;
import com.taldarex.mobile.sampleweather.old.SelectCityActivity;
import com.taldarex.mobile.sampleweather.old.SelectProvinceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The first-run city choice from the bundled city database.
 */
public class CityChoiceTest extends WeatherTestBase {

	private static List<String> items(Activity activity) {
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.locationList)).getAdapter();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add(adapter.getItem(i).toString());
		}
		return items;
	}

	/** Taps a row of the list and gives the activity that the tap started. */
	private static Intent tap(Activity activity, String item) {
		ListView list = (ListView) activity.findViewById(R.id.locationList);
		// The row is found by its shown label, so these tests depend on the toString() of the list
		// items.
		shadowOf(list).performItemClick(items(activity).indexOf(item));
		// Null when the tap started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	private SelectCityActivity citiesOf(String province) {
		SelectProvinceActivity provinces = Robolectric.setupActivity(SelectProvinceActivity.class);
		return Robolectric.buildActivity(SelectCityActivity.class, tap(provinces, province)).setup().get();
	}

	@Test
	public void firstRunChoosesACityAndTheWeatherScreenLoadsIt() throws Exception {
		ActivityController<ShowWeatherActivity> weather = Robolectric.buildActivity(
				ShowWeatherActivity.class).setup();
		Intent choice = shadowOf(weather.get()).getNextStartedActivity();
		assertEquals(SelectProvinceActivity.class.getName(), choice.getComponent().getClassName());
		// Pause and stop put the weather screen in the background while the choice screens are in
		// front.
		weather.pause().stop();

		SelectProvinceActivity provinces = Robolectric.buildActivity(SelectProvinceActivity.class,
				choice).setup().get();
		assertEquals(Arrays.asList("北京", "上海", "广东"), items(provinces));
		SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class,
				tap(provinces, "广东")).setup().get();
		// Tapping a province finishes the province list, so back navigation does not return to it.
		assertTrue(provinces.isFinishing());
		tap(cities, "广州");
		assertTrue(cities.isFinishing());
		assertEquals(GUANGZHOU, WeatherHelper.getLocationCode(mApp));

		// Restart and resume run onResume() again, which now finds the saved code and starts the
		// fetch.
		weather.restart().resume();
		// The fetch is asynchronous, so the test waits until the card's text view exists before
		// reading it.
		idleUntil(() -> weather.get().findViewById(R.id.weather_weatherText) != null);
		assertEquals("广州:多云",
				((TextView) weather.get().findViewById(R.id.weather_weatherText)).getText().toString());
	}

	@Test
	public void aProvinceListsOnlyItsOwnCitiesInCodeOrder() {
		assertEquals(Arrays.asList("广州", "深圳"), items(citiesOf("广东")));
		assertEquals(Arrays.asList("上海"), items(citiesOf("上海")));
	}

	@Test
	public void clearEmptiesTheSessionCacheButKeepsTheRows() {
		DaoSession session = Robolectric.setupActivity(SelectProvinceActivity.class).mDaoSession;
		// The session uses the Session identity scope from DaoMaster.newSession(), so a second
		// load by the same key returns the same object.
		Provinces first = session.getProvincesDao().load(3L);
		assertSame(first, session.getProvincesDao().load(3L));
		// clear() empties only the session's cache. The row stays in the table, so the next load
		// builds a new object from it.
		session.clear();
		Provinces again = session.getProvincesDao().load(3L);
		assertNotSame(first, again);
		assertEquals("广东", again.getName());
	}
}
