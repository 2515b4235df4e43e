/*
 * Shows one location's weather as a two-card list. It reads a serialized Weather from the fragment
 * arguments, keeps its weatherinfo, and builds a list whose adapter draws a current-conditions
 * card and a forecast card. While the view exists, the adapter sits on the default EventBus so
 * that sliding-menu drag events rotate the location button. The cards post RefreshWeatherEvent and
 * WeatherCardLeftButtonOnClickEvent for other subscribers, such as SlidingMenuActivity, which
 * toggles its menu. The share button opens an SMS compose screen with a weather summary.
 */
package com.taldarex.mobile.sampleweather;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cuubonandroid.sugaredlistanimations.GPlusListAdapter;
import com.cuubonandroid.sugaredlistanimations.SpeedScrollListener;
import com.taldarex.mobile.sampleweather.helpers.RefreshWeatherEvent;
import com.taldarex.mobile.sampleweather.helpers.WeatherCardLeftButtonOnClickEvent;
import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;
import com.taldarex.mobile.sampleweather.model.Weather;
import com.taldarex.mobile.sampleweather.model.WeatherInfo;
import com.slidingmenu.lib.app.SlidingDragPercentEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气主界面WeatherActivity Fragment
 */
public class WeatherCardFragment extends Fragment {
	/**
	 * This field is set in onCreateView and read by every adapter row, which assumes it is
	 * non-null; the adapter is only built when a Weather argument is present.
	 */
	private WeatherInfo mWeatherinfo;
	private Typeface fontType;
	/**
	 * The cards' adapter while the view exists; it is registered on the default bus.
	 */
	private WeatherCardAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The method returns null, and builds no adapter, when there is no container or no Weather
		// argument; onDestroyView then has nothing to unregister.
		View view = null;
		if (container != null) {
			// The caller must store the Weather under exactly this key.
			Weather weather = (Weather) getArguments().getSerializable(
					"com.taldarex.mobile.sampleweather.act2fragment.weather");
			if (weather != null) {
				fontType = ((MyApplication) getActivity().getApplication()).fontType;
				mWeatherinfo = weather.weatherinfo;
				view = inflater.inflate(R.layout.list_card, container, false);
				ListView list = (ListView) view.findViewById(R.id.card_list);
				// The same listener instance is given to both the list and the adapter.
				SpeedScrollListener scrollListener = new SpeedScrollListener();
				list.setOnScrollListener(scrollListener);
				mAdapter = new WeatherCardAdapter(
						getActivity(), scrollListener, new ArrayList<Object>());
				list.setAdapter(mAdapter);
			}
		}
		return view;
	}

	/**
	 * Unregisters the adapter built with the view, so the rows that go with the view get no more
	 * events.
	 */
	@Override
	public void onDestroyView() {
		if (mAdapter != null) {
			EventBus.getDefault().unregister(mAdapter);
			mAdapter = null;
		}
		super.onDestroyView();
	}

	private void sendSMS(String smsBody) {
		// The "smsto:" URI carries no recipient, so the user picks one while the body comes
		// prefilled from the extra.
		Uri smsToUri = Uri.parse("smsto:");
		Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);

		sendIntent.putExtra("sms_body", smsBody);
		sendIntent.setType("vnd.android-dir/mms-sms");
		startActivity(sendIntent);
	}

	/**
	 * 天气主界面两个滑动Card的Adapter
	 */
	public class WeatherCardAdapter extends GPlusListAdapter {
		private Context mContext;
		/**
		 * This field holds the location button from the most recently built card-0 row, and
		 * onEvent rotates it.
		 */
		private ImageView location;

		/**
		 * 监听侧滑Menu拖动百分比事件，进行按钮动画
		 * 
		 * @param event
		 */
		public void onEvent(SlidingDragPercentEvent event) {
			// The rotation scales the drag percent to degrees: a percent of 0.5 gives 90 degrees
			// and a percent of 1 gives 180 degrees.
			location.setRotation(event.percent * 180f);
		}

		public WeatherCardAdapter(Context context,
				SpeedScrollListener scrollListener,
				List<? extends Object> items) {
			super(context, scrollListener, items);
			mContext = context;
			// Each adapter registers itself with the default bus as soon as it is built, and
			// onDestroyView unregisters it.
			EventBus.getDefault().register(this);
		}

		@Override
		public int getCount() {
			// 只有两个Card
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// 两个item，每个item使用不同的布局文件 是一个多布局的ListView
			return position;
		}

		@Override
		protected View getRowView(int position, View convertView,
				ViewGroup parent) {
			// Each call inflates a fresh layout and replaces whatever convertView was passed in.
			final int viewType = getItemViewType(position);
			switch (viewType) {
			case 0:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.card_weatherinfo, parent, false);
				TextView weatherTv = (TextView) convertView
						.findViewById(R.id.weather_weatherText);
				// The text is the city and weather1 joined by a colon.
				weatherTv.setText(mWeatherinfo.getCity() + ":"
						+ mWeatherinfo.getWeather1());
				TextView temp1Tv = (TextView) convertView
						.findViewById(R.id.weather_temp1);
				temp1Tv.setText(WeatherHelper
						.transWeatherTempStrWith0C(mWeatherinfo.getTemp1()));
				temp1Tv.setTypeface(fontType);

				TextView fchhTv = (TextView) convertView
						.findViewById(R.id.weather_fchh);
				fchhTv.setTypeface(fontType);
				// An hour value shorter than three characters gets ":00" appended, so "8" becomes
				// "8:00" and "18" becomes "18:00", while "18:00" is kept as it is.
				if (mWeatherinfo.getFchh().length() < 3) {
					fchhTv.setText(mWeatherinfo.getFchh() + ":00");
				} else {
					fchhTv.setText(mWeatherinfo.getFchh());
				}

				ImageView weatherImage = (ImageView) convertView
						.findViewById(R.id.weather_image);
				// The drawable name is "wb" followed by img1, so an img1 of "3" looks up "wb3"
				// among this package's drawables.
				String drawableName = new StringBuilder("wb").append(
						mWeatherinfo.getImg1()).toString();
				int resID = getResources().getIdentifier(drawableName,
						"drawable", "com.taldarex.mobile.sampleweather");
				Drawable drawable = mContext.getResources().getDrawable(resID);
				weatherImage.setImageDrawable(drawable);

				convertView.findViewById(R.id.weather_refresh)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The fragment does not handle this event itself; any subscriber
								// on the default bus can respond to the refresh.
								EventBus.getDefault().post(
										new RefreshWeatherEvent());
							}
						});
				location = (ImageView) convertView
						.findViewById(R.id.weather_location);
				location.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// SlidingMenuActivity handles this event by toggling its menu.
						EventBus.getDefault().post(
								new WeatherCardLeftButtonOnClickEvent());
					}
				});

				convertView.findViewById(R.id.weather_shareBtn)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The SMS body is built by WeatherHelper from the whole
								// WeatherInfo.
								String text = WeatherHelper.convertShareString(
										mWeatherinfo, getActivity());
								sendSMS(text);
							}
						});
				break;
			case 1:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.card_forcast, parent, false);
				// 消费点击事件，不做处理
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				// The forecast temperatures are formatted with transWeatherTempStrWith0, while the
				// current card uses transWeatherTempStrWith0C.
				TextView forcastTemp2 = (TextView) convertView
						.findViewById(R.id.forcast_temp2);
				forcastTemp2.setText(WeatherHelper
						.transWeatherTempStrWith0(mWeatherinfo.getTemp2()));
				forcastTemp2.setTypeface(fontType);
				TextView forcastTemp3 = (TextView) convertView
						.findViewById(R.id.forcast_temp3);
				forcastTemp3.setText(WeatherHelper
						.transWeatherTempStrWith0(mWeatherinfo.getTemp3()));
				forcastTemp3.setTypeface(fontType);
				TextView forcastTemp4 = (TextView) convertView
						.findViewById(R.id.forcast_temp4);
				forcastTemp4.setText(WeatherHelper
						.transWeatherTempStrWith0(mWeatherinfo.getTemp4()));
				forcastTemp4.setTypeface(fontType);

				TextView forcastWeather2 = (TextView) convertView
						.findViewById(R.id.forcast_weather2);
				// The forecast titles use img_title3, img_title5 and img_title7, matching the
				// img3, img5 and img7 images below.
				forcastWeather2.setText(mWeatherinfo.getImg_title3());
				TextView forcastWeather3 = (TextView) convertView
						.findViewById(R.id.forcast_weather3);
				forcastWeather3.setText(mWeatherinfo.getImg_title5());
				TextView forcastWeather4 = (TextView) convertView
						.findViewById(R.id.forcast_weather4);
				forcastWeather4.setText(mWeatherinfo.getImg_title7());

				String[] dateStr = WeatherHelper.getForcast3DateStr(mWeatherinfo
						.getDate_y());
				// The date texts are written only when the helper returns exactly three strings;
				// otherwise the layout's own text stays.
				if (dateStr != null && dateStr.length == 3) {
					TextView forcastDate2 = (TextView) convertView
							.findViewById(R.id.forcast_date2);
					forcastDate2.setText(dateStr[0]);
					TextView forcastDate3 = (TextView) convertView
							.findViewById(R.id.forcast_date3);
					forcastDate3.setText(dateStr[1]);
					TextView forcastDate4 = (TextView) convertView
							.findViewById(R.id.forcast_date4);
					forcastDate4.setText(dateStr[2]);
				}

				ImageView weatherImage2 = (ImageView) convertView
						.findViewById(R.id.forcast_image2);
				// The forecast icons use the "w" prefix rather than the current card's "wb", so an
				// img3 of "1" looks up "w1".
				weatherImage2.setImageResource(getResources().getIdentifier(
						"w" + mWeatherinfo.getImg3(), "drawable",
						"com.taldarex.mobile.sampleweather"));
				ImageView weatherImage3 = (ImageView) convertView
						.findViewById(R.id.forcast_image3);
				weatherImage3.setImageResource(getResources().getIdentifier(
						"w" + mWeatherinfo.getImg5(), "drawable",
						"com.taldarex.mobile.sampleweather"));
				ImageView weatherImage4 = (ImageView) convertView
						.findViewById(R.id.forcast_image4);
				weatherImage4.setImageResource(getResources().getIdentifier(
						"w" + mWeatherinfo.getImg7(), "drawable",
						"com.taldarex.mobile.sampleweather"));
				break;
			}
			return convertView;
		}
	}

}
