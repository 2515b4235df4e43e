/*
 * Checks WeatherHelper's static temperature, date and share-text functions on fixed strings, and
 * LangueHelper's locale check, with no network or screen involved. The share-text case builds a
 * WeatherInfo by hand and passes the base class's application so that resource strings resolve.
 * The locale case changes the JVM default and restores it in finally, so later tests in the same
 * run keep the old locale.
 */
package com.taldarex.mobile.sampleweather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taldarex.mobile.sampleweather.helpers.LangueHelper;
import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;
import com.taldarex.mobile.sampleweather.model.WeatherInfo;

import java.util.Locale;

import org.junit.Test;

/**
 * WeatherHelper's parsing and formatting rules, and LangueHelper.
 */
public class HelpersTest extends WeatherTestBase {

	@Test
	public void temperaturesPutTheHighFirstInBothFormats() {
		// Either order of the range gives the high value first, compared as signed numbers; in the
		// third case -9 and -3 give -3 first.
		assertArrayEquals(new String[] { "25", "18" }, WeatherHelper.readWeatherTempStrDesc("25℃~18℃"));
		assertArrayEquals(new String[] { "25", "18" }, WeatherHelper.readWeatherTempStrDesc("18℃~25℃"));
		assertArrayEquals(new String[] { "-3", "-9" }, WeatherHelper.readWeatherTempStrDesc("-9℃~-3℃"));
		assertEquals("25°C / 18°C", WeatherHelper.transWeatherTempStrWith0C("18℃~25℃"));
		assertEquals("25°/18°", WeatherHelper.transWeatherTempStrWith0("18℃~25℃"));
	}

	@Test
	public void emptyTemperaturesGiveNull() {
		assertNull(WeatherHelper.readWeatherTempStrDesc(""));
		assertNull(WeatherHelper.transWeatherTempStrWith0C(null));
		assertNull(WeatherHelper.transWeatherTempStrWith0(""));
	}

	@Test
	public void forecastDaysAreTheWeekdaysAfterTheDate() {
		assertArrayEquals(new String[] { "星期五", "星期六", "星期日" },
				WeatherHelper.getForcast3DateStr("2026年12月31日"));
		assertArrayEquals(new String[] { "星期一", "星期二", "星期三" },
				WeatherHelper.getForcast3DateStr("2027年2月7日"));
		// Only the 年月日 form is expected to parse, so an ISO-style date gives null rather than a
		// calendar.
		assertNull(WeatherHelper.dateStr2Calendar("2026-12-31"));
	}

	@Test
	public void shareTextKeepsAFullPublishTime() {
		WeatherInfo info = new WeatherInfo();
		info.setCity("上海");
		info.setWeather1("小雨");
		info.setTemp1("6℃~12℃");
		info.setTemp2("5℃~10℃");
		info.setTemp3("4℃~9℃");
		info.setImg_title3("阵雨");
		info.setImg_title5("中雨");
		info.setDate_y("2026年12月16日");
		info.setFchh("08:00");
		// Day two takes temp2 and img_title3, and day three takes temp3 and img_title5, each named
		// by a weekday after the publish date; fchh is appended after the date as given.
		assertEquals("上海：小雨，12°C / 6°C；星期四 阵雨，10°/5°；星期五 中雨，9°/4°。"
				+ "（SampleWeather，2026年12月16日 08:00发布）", WeatherHelper.convertShareString(info, mApp));
	}

	@Test
	public void onlyTaiwanChineseIsTraditional() {
		Locale saved = Locale.getDefault();
		try {
			Locale.setDefault(Locale.TAIWAN);
			assertTrue(LangueHelper.isTraditionalChinese());
			// Only TW is expected to count as traditional, since zh-HK gives false.
			Locale.setDefault(new Locale("zh", "HK"));
			assertFalse(LangueHelper.isTraditionalChinese());
		} finally {
			Locale.setDefault(saved);
		}
	}
}
