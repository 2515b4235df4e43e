/*
 * Keeps a home-screen weather widget current. onUpdate records the widget ids and reads the saved
 * location code. It then either shows a "location not set" tip, or shows a loading tip and starts
 * UpdateService with the code in an intent extra. UpdateService fetches the weather asynchronously
 * through a Retrofit REST interface and renders a tinted icon and two temperature bitmaps into a
 * fresh RemoteViews. It pushes that view to every instance of this provider and stores the update
 * time. Both paths use the widget_41 layout and toggle widget_tip and widget_content visibility to
 * switch between a message and the data.
 */
package com.taldarex.mobile.sampleweather;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.taldarex.mobile.sampleweather.helpers.DensityUtil;
import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;
import com.taldarex.mobile.sampleweather.model.Weather;
import com.taldarex.mobile.sampleweather.model.WeatherInfo;
import com.taldarex.mobile.sampleweather.network.NetworkService;
import com.taldarex.mobile.sampleweather.network.WeatherREST;

import java.util.Calendar;
import java.util.Date;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WeatherWidgetProvider extends AppWidgetProvider {

	/**
	 * Intent extra key that carries the location code from requestUpdateWeather to
	 * UpdateService.onStartCommand.
	 */
	public final static String TAG_CODE = "code";

	/**
	 * Set by onUpdate before requestUpdateWeather reads it, so requestUpdateWeather must not be
	 * called on an instance before its onUpdate has run.
	 */
	private String mLocationCode;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		// Joins the ids with commas and no trailing separator, e.g. ids [3, 7] become "3,7"; an
		// empty array stores an empty string.
		StringBuffer idstr = new StringBuffer();
		for (int i = 0; i < appWidgetIds.length; i++) {
			int widgetID = appWidgetIds[i];
			idstr.append(widgetID);
			if (i != appWidgetIds.length - 1) {
				idstr.append(",");
			}
		}
		// commit() writes synchronously, so the stored id list is in place before onUpdate
		// continues.
		WeatherHelper.getSharedPreferences(context).edit()
				.putString(WeatherHelper.KEY_WIDGET_ID, idstr.toString())
				.commit();

		mLocationCode = WeatherHelper.getLocationCode(context);

		// Updating by ComponentName rather than by id applies the same views to every instance of
		// this provider.
		ComponentName thisWidget = new ComponentName(context,
				WeatherWidgetProvider.class);

		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		final RemoteViews remoteViews = new RemoteViews(
				context.getPackageName(), R.layout.widget_41);

		// Tapping anywhere on widget_layout opens ShowWeatherActivity.
		Intent i = new Intent(context, ShowWeatherActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, 0);
		remoteViews.setOnClickPendingIntent(R.id.widget_layout, pendingIntent);

		Log.e("widget", "onupdate() ");
		// CODE_NOT_SELECTED is the default returned when no location has been saved, so the else
		// branch runs until a location is chosen.
		if (!mLocationCode.equals(WeatherHelper.CODE_NOT_SELECTED)) {
			requestUpdateWeather(context, thisWidget, manager, remoteViews);
		} else {
			// Hides the data area and reuses the tip, location and description views to tell the
			// user that no location is set.
			remoteViews.setViewVisibility(R.id.widget_tip, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.widget_content, View.INVISIBLE);

			remoteViews.setTextViewText(R.id.widget_tip, context.getText(R.string.widget_location_not_set));
			remoteViews.setTextViewText(R.id.widget_location, "?");
			remoteViews.setTextViewText(R.id.widget_weatherDesc, context.getText(R.string.widget_location_not_set));

			manager.updateAppWidget(thisWidget, remoteViews);
		}
	}

	public void requestUpdateWeather(Context context, ComponentName thisWidget,
			AppWidgetManager manager, RemoteViews remoteViews) {

		Log.e("widget", "request weather data by widget");

		Intent intent = new Intent(context, UpdateService.class);
		intent.putExtra(TAG_CODE, mLocationCode);

		// Shows the loading tip first; UpdateService later replaces the whole view set when its
		// request completes.
		remoteViews.setViewVisibility(R.id.widget_tip, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.widget_content, View.INVISIBLE);

		remoteViews.setTextViewText(R.id.widget_tip, context.getText(R.string.widget_loading));
		manager.updateAppWidget(thisWidget, remoteViews);

		// The service does the network work, so onUpdate returns without waiting for a response.
		context.startService(intent);
	}

	public static class UpdateService extends Service {

		/**
		 * Renders text into a fresh ARGB_4444 bitmap sized to the font. The big variant uses 35
		 * dip and the small one 24 dip, each passed through DensityUtil.dip2px, plus 5 extra
		 * pixels of width. The two branches differ only in that size. Text is centred horizontally
		 * at width/2+2, with its baseline 2 pixels above the bottom edge.
		 */
		private Bitmap buildUpdate(Context context, String text, boolean isBig) {
			Bitmap myBitmap = null;

			int textSizeSmall = 24;
			int textSizeBig = 35;
			int margin = 5;
			if (isBig) {
				myBitmap = Bitmap.createBitmap(DensityUtil.dip2px(context, textSizeBig) + margin,
						DensityUtil.dip2px(context, textSizeBig),
						Bitmap.Config.ARGB_4444);
			} else {
				myBitmap = Bitmap.createBitmap(DensityUtil.dip2px(context, textSizeSmall) + margin,
						DensityUtil.dip2px(context, textSizeSmall),
						Bitmap.Config.ARGB_4444);
			}
			Canvas myCanvas = new Canvas(myBitmap);
			Paint paint = new Paint();
			if (isBig) {
				Typeface font = Typeface.createFromAsset(
						context.getAssets(), "Roboto-Light.ttf");// 获取Typeface
				paint.setAntiAlias(true);
				paint.setSubpixelText(true);
				paint.setTypeface(font);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(context.getResources().getColor(
						R.color.weather_text_hightlight));
				paint.setTextSize(DensityUtil.dip2px(context, textSizeBig)); // 设置字体大小
				paint.setTextAlign(Paint.Align.CENTER);
			} else {
				Typeface font = Typeface.createFromAsset(
						context.getAssets(), "Roboto-Light.ttf");// 获取Typeface
				paint.setAntiAlias(true);
				paint.setSubpixelText(true);
				paint.setTypeface(font);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(context.getResources().getColor(
						R.color.weather_text_hightlight));
				paint.setTextSize(DensityUtil.dip2px(context, textSizeSmall)); // 设置字体大小
				paint.setTextAlign(Paint.Align.CENTER);
			}

			myCanvas.drawText(text, myBitmap.getWidth() / 2 + 2, myBitmap.getHeight() - 2,
					paint);

			return myBitmap;
		}

		/**
		 * Builds the data view of the widget from one WeatherInfo; the caller pushes the result
		 * with updateAppWidget.
		 */
		final RemoteViews updateRemoteUI(Context context, WeatherInfo weatherInfo) {

			RemoteViews remoteViews = new RemoteViews(
					context.getPackageName(), R.layout.widget_41);

			remoteViews.setViewVisibility(R.id.widget_tip, View.INVISIBLE);
			remoteViews.setViewVisibility(R.id.widget_content, View.VISIBLE);

			// The icon drawable is looked up by a name built from the img1 code, so each code
			// needs a matching wb-prefixed drawable in this package.
			String drawableName = "wb" + weatherInfo.getImg1();
			int resID = getResources().getIdentifier(drawableName, "drawable",
					"com.taldarex.mobile.sampleweather");
			// decodeResource yields an immutable bitmap, so it is copied to a mutable one before a
			// Canvas can draw on it.
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
					resID).copy(Bitmap.Config.ARGB_4444, true);
			Canvas myCanvas = new Canvas(bitmap);
			// SRC_IN keeps the icon's alpha and replaces its colour, tinting every visible pixel
			// widget_gray.
			myCanvas.drawColor(context.getResources().getColor(R.color.widget_gray), PorterDuff
					.Mode.SRC_IN);

			remoteViews.setImageViewBitmap(R.id.widget_image, bitmap);

			// readWeatherTempStrDesc returns the higher value first, so temps[0] goes to the big
			// high-temperature image and temps[1] to the small low one. Any result other than two
			// values leaves both images unset.
			String[] temps = WeatherHelper.readWeatherTempStrDesc(weatherInfo.getTemp1());
			if (temps != null && temps.length == 2) {
				remoteViews.setImageViewBitmap(R.id.widget_temp_height,
						buildUpdate(context, temps[0], true));
				remoteViews.setImageViewBitmap(R.id.widget_temp_low,
						buildUpdate(context, temps[1], false));
			}
			remoteViews.setTextViewText(R.id.widget_weatherDesc, weatherInfo.getWeather1());
			remoteViews.setTextViewText(R.id.widget_location, weatherInfo.getCity());

			return remoteViews;
		}

		/**
		 * The service is started, not bound; returning null refuses binding.
		 */
		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		@Override
		public int onStartCommand(Intent intent, int flags, final int startId) {
			String code = intent.getStringExtra(WeatherWidgetProvider.TAG_CODE);
			RestAdapter restAdapter = new RestAdapter.Builder()
					.setServer(NetworkService.BASE_URL)
					.build();
			WeatherREST weatherRest = restAdapter.create(WeatherREST.class);
			weatherRest.getWeatherInfo(code,
					new Callback<Weather>() {
						@Override
						public void success(Weather weather,
								Response response) {
                            // A null body leaves the loading tip in place and records no update
                            // time.
                            if (weather != null) {
                                WeatherInfo weatherInfo = weather.weatherinfo;

                                RemoteViews remoteViews = updateRemoteUI(UpdateService.this, weatherInfo);

                                ComponentName thisWidget = new ComponentName(UpdateService.this,
                                        WeatherWidgetProvider.class);

                                AppWidgetManager manager = AppWidgetManager.getInstance(UpdateService.this);
                                manager.updateAppWidget(thisWidget, remoteViews);

                                // The stored time is the wall-clock time in milliseconds at the
                                // moment the response was applied.
                                Calendar today = Calendar.getInstance();
                                today.setTime(new Date(System.currentTimeMillis()));
                                WeatherHelper.getSharedPreferences(UpdateService.this)
                                        .edit()
                                        .putLong(WeatherHelper.KEY_LAST_UPDATE_TIME,
                                                today.getTimeInMillis())
                                        .commit();
                            }
							// stopSelf(startId) stops the service only if no later start has
							// arrived, so overlapping requests can each finish before it shuts
							// down.
							stopSelf(startId);
						}

						@Override
						public void failure(RetrofitError error) {
							// A fresh RemoteViews carrying only the failure text replaces the
							// loading message on every widget instance.
							RemoteViews remoteViews = new RemoteViews(
									UpdateService.this.getPackageName(), R.layout.widget_41);

							remoteViews.setTextViewText(R.id.widget_tip, UpdateService.this.getText(R.string.widget_load_failed));
							ComponentName thisWidget = new ComponentName(UpdateService.this,
									WeatherWidgetProvider.class);
							AppWidgetManager manager = AppWidgetManager.getInstance(UpdateService.this);
							manager.updateAppWidget(thisWidget, remoteViews);
							Log.e("widget", error.getMessage());
							stopSelf(startId);
						}
					});
			// START_NOT_STICKY means the request is not restarted if the process is killed.
			return START_NOT_STICKY;
		}

	}
}
