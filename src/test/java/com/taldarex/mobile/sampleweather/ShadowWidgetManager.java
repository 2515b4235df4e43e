/*
 * Robolectric shadow that the base class installs through @Config for every test that extends it.
 */
package com.taldarex.mobile.sampleweather;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Applies updateAppWidget(ComponentName, RemoteViews), which Robolectric does not, to every
 * widget of that provider, as the home screen would.
 */
@Implements(AppWidgetManager.class)
public class ShadowWidgetManager extends ShadowAppWidgetManager {

	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		// Updating every id created for the provider lets a widget placed with createWidget show
		// views pushed by ComponentName.
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
