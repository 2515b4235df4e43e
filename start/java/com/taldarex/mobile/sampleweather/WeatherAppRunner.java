/*
 * Runs as a JUnit test under the base class's host and prints to standard output instead of
 * asserting. It waits with idleUntil and catches its AssertionError, so a slow or missing answer
 * becomes a printed note rather than a failure. Without -Dcity the screen is expected to start a
 * city chooser, which is built from the started intent and has its list printed; with a city the
 * screen's texts, including both menus, are printed. The widget part follows in both cases.
 */
package com.taldarex.mobile.sampleweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, with Robolectric as the host: launches the weather screen as the launcher does,
 * then places one widget, and prints what each shows. Run by start/run.sh; -Dcity=CODE saves that
 * city first, as a first run would have.
 */
public class WeatherAppRunner extends WeatherTestBase {

	@Test
	public void start() throws Exception {
		String city = System.getProperty("city");
		if (city != null) {
			saveCity(city);
		}
		// The package manager's launch intent is what the launcher would send, so the activity
		// starts with the same intent as a real start.
		Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
		Activity weather = Robolectric.buildActivity(ShowWeatherActivity.class, launch).setup().get();
		if (city == null) {
			// With no saved city the screen starts another activity, whose class is taken from the
			// intent rather than named here.
			Intent choice = shadowOf(weather).getNextStartedActivity();
			Activity provinces = Robolectric.buildActivity(
					Class.forName(choice.getComponent().getClassName()).asSubclass(Activity.class),
					choice).setup().get();
			System.out.println("== first run: " + provinces.getTitle());
			ListView list = (ListView) provinces.findViewById(R.id.locationList);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println(list.getAdapter().getItem(i));
			}
		} else {
			try {
				// Waits for the cards or an error toast, whichever comes first; the list is not
				// required to have rows here.
				idleUntil(() -> weather.findViewById(R.id.card_list) != null
						|| ShadowToast.shownToastCount() > 0);
			} catch (AssertionError e) {
				System.out.println("(no weather in time)");
			}
			System.out.println("== weather screen: the cards and the two menus");
			printTexts(weather.getWindow().getDecorView());
		}
		printPopups();

		System.out.println("== widget");
		// Only the service that the widget starts is of interest from here on.
		shadowOf(mApp).clearStartedServices();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(mApp));
		View widget = widgets.getViewFor(widgets.createWidget(WeatherWidgetProvider.class,
				R.layout.widget_41));
		// Null when no city is saved, since the widget then starts no service, as WidgetTest
		// expects; the widget is printed as placed.
		Intent update = shadowOf(mApp).getNextStartedService();
		if (update != null) {
			try {
				runUpdateService(update, widget);
			} catch (AssertionError e) {
				System.out.println("(no answer in time)");
			}
		}
		printTexts(widget);
	}

	/** Prints each TextView with an id as the id's name and its text, marking a hidden one. */
	private void printTexts(View view) {
		// Recurses through ViewGroups and prints only TextViews that have an id. A view counts as
		// hidden by its own visibility alone, whatever its parents show.
		if (view instanceof TextView && view.getId() != View.NO_ID) {
			System.out.println(mApp.getResources().getResourceEntryName(view.getId()) + ": "
					+ ((TextView) view).getText()
					+ (view.getVisibility() == View.VISIBLE ? "" : "  (hidden)"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private void printPopups() {
		// Only the latest toast and the latest dialog are printed; earlier ones in the run are
		// not.
		if (ShadowToast.shownToastCount() > 0) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		if (ShadowAlertDialog.getLatestAlertDialog() != null) {
			System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		}
	}
}
