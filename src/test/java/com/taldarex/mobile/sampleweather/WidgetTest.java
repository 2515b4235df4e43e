/*
 * Places the widget through Robolectric's app widget shadow, which together with
 * ShadowWidgetManager applies the provider's views to every placed widget, and then reads the
 * inflated views. The provider's update is checked for what it stores and starts. The update
 * service, which the shadow only records, is then run by hand with runUpdateService and idled
 * until its answer shows.
 */
package com.taldarex.mobile.sampleweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget: the provider's update and the service that fetches the weather.
 */
public class WidgetTest extends WeatherTestBase {

	private ShadowAppWidgetManager manager() {
		return shadowOf(AppWidgetManager.getInstance(mApp));
	}

	private View placeWidget() {
		// createWidget runs the provider's update for the new id, so the returned view already
		// shows the provider's first state.
		return manager().getViewFor(manager().createWidget(WeatherWidgetProvider.class,
				R.layout.widget_41));
	}

	private static String text(View widget, int id) {
		return ((TextView) widget.findViewById(id)).getText().toString();
	}

	private static Bitmap bitmap(View widget, int id) {
		return ((BitmapDrawable) ((ImageView) widget.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void updateStoresTheWidgetIds() {
		new WeatherWidgetProvider().onUpdate(mApp, AppWidgetManager.getInstance(mApp),
				new int[] { 3, 7, 12 });
		// The ids are stored as one comma-joined string, in the order given.
		assertEquals("3,7,12", WeatherHelper.getSharedPreferences(mApp)
				.getString(WeatherHelper.KEY_WIDGET_ID, null));
	}

	@Test
	public void withoutACityTheWidgetAsksForOne() {
		View widget = placeWidget();
		String notSet = mApp.getString(R.string.widget_location_not_set);
		assertEquals(notSet, text(widget, R.id.widget_tip));
		assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_tip).getVisibility());
		// Without a city, the location shows a question mark and the description repeats the
		// not-set tip.
		assertEquals("?", text(widget, R.id.widget_location));
		assertEquals(notSet, text(widget, R.id.widget_weatherDesc));
		// No city means no fetch, so the provider is expected to start no service.
		assertNull(shadowOf(mApp).getNextStartedService());
	}

	@Test
	public void withACityTheWidgetLoadsAndATapOpensTheWeatherScreen() {
		saveCity(BEIJING);
		View widget = placeWidget();
		assertEquals(mApp.getString(R.string.widget_loading), text(widget, R.id.widget_tip));
		// peek leaves the intent in the queue, unlike getNextStartedService, which the other tests
		// use to take it out and run it.
		Intent service = shadowOf(mApp).peekNextStartedService();
		assertEquals(WeatherWidgetProvider.UpdateService.class.getName(),
				service.getComponent().getClassName());
		assertEquals(BEIJING, service.getStringExtra(WeatherWidgetProvider.TAG_CODE));

		// A tap on widget_layout is expected to open ShowWeatherActivity.
		widget.findViewById(R.id.widget_layout).performClick();
		Intent opened = shadowOf(mApp).getNextStartedActivity();
		assertEquals(ShowWeatherActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void theServiceShowsTheFetchedWeather() throws Exception {
		saveCity(BEIJING);
		// Taken before the widget is placed, so the stored update time can be checked as no older
		// than this test.
		long before = System.currentTimeMillis();
		View widget = placeWidget();
		runUpdateService(shadowOf(mApp).getNextStartedService(), widget);
		assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_content).getVisibility());
		assertEquals(View.INVISIBLE, widget.findViewById(R.id.widget_tip).getVisibility());
		assertEquals("晴", text(widget, R.id.widget_weatherDesc));
		assertEquals("北京", text(widget, R.id.widget_location));
		// The icon is wb0 copied into a bitmap that can be tinted; the temperatures are drawn into
		// bitmaps, the high 35dp high and the low 24dp, each 5px wider than high.
		Bitmap icon = bitmap(widget, R.id.widget_image);
		assertEquals(48, icon.getWidth());
		assertEquals(Bitmap.Config.ARGB_4444, icon.getConfig());
		assertEquals(35, bitmap(widget, R.id.widget_temp_height).getHeight());
		// The pixel sizes equal the dp values only because Robolectric's default screen is mdpi,
		// at 1 px per dp; 35 + 5 gives the 40 px wide high and 24 + 5 the 29 px wide low.
		assertEquals(40, bitmap(widget, R.id.widget_temp_height).getWidth());
		assertEquals(24, bitmap(widget, R.id.widget_temp_low).getHeight());
		assertEquals(29, bitmap(widget, R.id.widget_temp_low).getWidth());
		assertTrue(WeatherHelper.getSharedPreferences(mApp)
				.getLong(WeatherHelper.KEY_LAST_UPDATE_TIME, 0) >= before);
	}

	@Test
	public void aFailedFetchShowsTheLoadFailedTip() throws Exception {
		saveCity(SHENZHEN);
		View widget = placeWidget();
		runUpdateService(shadowOf(mApp).getNextStartedService(), widget);
		// SHENZHEN's file is not served, so the 404 ends the fetch; the tip leaving the loading
		// text is what ends runUpdateService's wait.
		assertEquals(mApp.getString(R.string.widget_load_failed), text(widget, R.id.widget_tip));
	}
}
