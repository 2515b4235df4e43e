/*
 * Static helpers shared by the widget and the app screens. They give access to the app's private
 * preferences and the saved location code, parse a day's temperature text into high and low values
 * and format them, and map dates to Chinese weekday names. They also read the version name and
 * assemble the share message. convertShareString ties these together, calling the temperature
 * formatters and the forecast weekday helper on one WeatherInfo.
 */
package com.taldarex.mobile.sampleweather.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.taldarex.mobile.sampleweather.R;
import com.taldarex.mobile.sampleweather.model.WeatherInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

public class WeatherHelper {

	public static final String TAG_LOCATION_KEY = "com.taldarex.mobile.sampleweather.location.key";
	public static final String TAG_APP_KEYS = "com.taldarex.mobile.sampleweather.keys";
	public static final String KEY_WEIBO_APPKEY = "YOUR_WEIBO_APPKEY";
	public static final String KEY_WEIXIN_APPID = "YOUR_WEIXIN_APPID";

	/**
	 * Preference keys used by WeatherWidgetProvider for the comma-joined widget ids and for the
	 * last successful update time in milliseconds.
	 */
	public static final String KEY_WIDGET_ID = "WeatherWidgetProvider_KEY_WIDGET_ID";
	public static final String KEY_LAST_UPDATE_TIME = "WeatherWidgetProvider_KEY_LASTUPDATE_TIME";

	/**
	 * Default returned by getLocationCode when no code is stored; callers compare against it to
	 * detect an unset location.
	 */
	public static final String CODE_NOT_SELECTED = "-1";

	public static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(TAG_APP_KEYS, Context.MODE_PRIVATE);
	}

	/**
	 * 读取默认的城市代码
	 * 
	 * @param context
	 * @return
	 */
	public static String getLocationCode(Context context) {
		SharedPreferences preferences = getSharedPreferences(context);
		return preferences.getString(TAG_LOCATION_KEY, CODE_NOT_SELECTED);
	}

	/**
	 * 读取天气
	 * 
	 * @param temStr 当天的温度描述
	 * @return 用斜杆隔开的tuple
	 */
	public static String transWeatherTempStrWith0C(String temStr) {
		// Example: "20℃~10℃" gives "20°C / 10°C"; null or empty input gives null.
		if (StringUtils.isNotEmpty(temStr)) {
			String[] strs = readWeatherTempStrDesc(temStr);
			return new StringBuilder(strs[0]).append("°C / ").append(strs[1])
					.append("°C").toString();
		} else {
			return null;
		}
	}

	/**
	 * 读取天气
	 * 
	 * @param temStr 当天的温度描述
	 * @return 用斜杆隔开的tuple
	 */
	public static String transWeatherTempStrWith0(String temStr) {
		// Example: "20℃~10℃" gives "20°/10°"; null or empty input gives null.
		if (StringUtils.isNotEmpty(temStr)) {
			String[] strs = readWeatherTempStrDesc(temStr);
			return new StringBuilder(strs[0]).append("°/").append(strs[1])
					.append("°").toString();
		} else {
			return null;
		}
	}
	
	/**
	 * 读取天气
	 * 
	 * @param temStr 当天的温度描述
	 * @return 高温在前、低温在后的数组
	 */
	public static String[] readWeatherTempStrDesc(String temStr) {
		if (StringUtils.isNotEmpty(temStr)) {
			// Splitting on "℃~" or "℃" drops the trailing empty piece, so "10℃~20℃" yields
			// ["10","20"]. The pair is swapped when the first value is not larger, giving
			// ["20","10"], while "20℃~10℃" is returned as is. Equal values swap into an identical
			// array.
			String[] strs = temStr.split("℃~|℃");
			int low = Integer.parseInt(strs[0]);
			int height = Integer.parseInt(strs[1]);
			if (low <= height) {
				strs = new String[] { strs[1], strs[0] };
			}
			return strs;
		} else {
			return null;
		}
	}

	/**
	 * 根据日期，转换为"星期一" 的格式
	 * 
	 * @param c
	 * @return
	 */
	public static String dateStr2WeekStr(Calendar c) {
		String result = null;
		switch (c.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				result = "星期日";
				break;
			case Calendar.MONDAY:
				result = "星期一";
				break;
			case Calendar.TUESDAY:
				result = "星期二";
				break;
			case Calendar.WEDNESDAY:
				result = "星期三";
				break;
			case Calendar.THURSDAY:
				result = "星期四";
				break;
			case Calendar.FRIDAY:
				result = "星期五";
				break;
			case Calendar.SATURDAY:
				result = "星期六";
				break;
		}
		return result;
	}

	public static Calendar dateStr2Calendar(String dateString) {
		// Parses text in the yyyy年M月dd日 pattern; a parse failure prints the stack trace and
		// returns null instead of a Calendar.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月dd日");

		Calendar c = Calendar.getInstance();
		try {
			c.setTime(dateFormat.parse(dateString));
		} catch (ParseException e) {
			e.printStackTrace();
			c = null;
		}
		return c;
	}

	public static String[] getForcast3DateStr(String dateString) {
		String[] dateStr = new String[3];
		// Each add moves one day forward, so the three entries are the weekdays of the three days
		// after dateString, e.g. a Monday gives Tuesday, Wednesday and Thursday.
		Calendar c = dateStr2Calendar(dateString);

		c.add(Calendar.DAY_OF_MONTH, 1);
		dateStr[0] = dateStr2WeekStr(c);

		c.add(Calendar.DAY_OF_MONTH, 1);
		dateStr[1] = dateStr2WeekStr(c);

		c.add(Calendar.DAY_OF_MONTH, 1);
		dateStr[2] = dateStr2WeekStr(c);

		return dateStr;
	}

	// 取得应用版本名
	public static String getAppVersionName(Context context) {
		// Falls back to the empty string when the name is missing or the package lookup throws.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	public static String convertShareString(WeatherInfo info, Context context) {
		// The two following days use temp2/temp3 and img_title3/img_title5; only the first two of
		// the three weekday names are used.
		String forcastTemp2 = transWeatherTempStrWith0(info.getTemp2());
		String forcastTemp3 = transWeatherTempStrWith0(info.getTemp3());
		String forcastWeather2 = info.getImg_title3();
		String forcastWeather3 = info.getImg_title5();
		String dateStr[] = WeatherHelper.getForcast3DateStr(info.getDate_y());
		String forcastDate2 = dateStr[0];
		String forcastDate3 = dateStr[1];

		String fchh = null;
		// An fchh of one or two characters is taken as an hour alone and gets ":00" appended, e.g.
		// "8" becomes "8:00"; longer values are used unchanged.
		if (info.getFchh().length() < 3)// 只有小时时补上分钟
			fchh = new StringBuilder(info.getFchh()).append(":00").toString();
		else
			fchh = info.getFchh();

		// Twelve positional arguments fill the share_sms format in this order, so the string
		// resource's placeholders must follow the same order.
		String text = String.format(context.getResources().getString(
				R.string.share_sms),
				info.getCity(),
				info.getWeather1(),
				transWeatherTempStrWith0C(info.getTemp1()),
				forcastDate2,
				forcastWeather2,
				forcastTemp2,
				forcastDate3,
				forcastWeather3,
				forcastTemp3,
				context.getResources().getString(R.string.app_name),
				info.getDate_y(),
				fchh);

		return text;
	}
}
