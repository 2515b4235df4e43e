/*
 * Drives ShowWeatherActivity through Robolectric after saving a city code, then reads its views by
 * id while the base class's local server answers the fetch. launch() stores mActivity, which
 * text(), click() and drawableOf() all read, so it has to run before them. Waiting is done by
 * idling the main looper until the card list has its two rows, or until a toast or a new fragment
 * appears.
 */
package com.taldarex.mobile.sampleweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The weather screen and its menus, from the launcher's start, against the served weather.
 */
public class WeatherScreenTest extends WeatherTestBase {

	/**
	 * Set by launch and by the loop in the living-index test; the helpers below read it, so it
	 * must point to the activity being checked.
	 */
	private ShowWeatherActivity mActivity;

	private ActivityController<ShowWeatherActivity> launch(String code) throws Exception {
		saveCity(code);
		ActivityController<ShowWeatherActivity> screen = Robolectric
				.buildActivity(ShowWeatherActivity.class).setup();
		mActivity = screen.get();
		// The cards are not there when setup() returns, so the looper is idled until the list has
		// exactly two children, and the test fails after ten seconds.
		idleUntil(() -> {
			ListView list = (ListView) mActivity.findViewById(R.id.card_list);
			return list != null && list.getChildCount() == 2;
		});
		return screen;
	}

	private String text(int id) {
		return ((TextView) mActivity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		mActivity.findViewById(id).performClick();
		// A fixed second of looper time lets posted work and click-started animations finish;
		// SlidingMenu's toggle animation runs 250 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private int drawableOf(int id) {
		// Gives the resource id that the drawable was loaded from, so images are compared by id
		// rather than by pixels.
		return shadowOf(((ImageView) mActivity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void cardsShowTheSavedCitysWeather() throws Exception {
		launch(BEIJING);
		assertEquals("北京:晴", text(R.id.weather_weatherText));
		// Today's card uses the °C / °C form and the forecast cards use the short °/° form, which
		// are the two helper formats checked in HelpersTest.
		assertEquals("2°C / -7°C", text(R.id.weather_temp1));
		assertEquals("8:00", text(R.id.weather_fchh));
		assertEquals(R.drawable.wb0, drawableOf(R.id.weather_image));
		assertEquals("3°/-6°", text(R.id.forcast_temp2));
		assertEquals("1°/-8°", text(R.id.forcast_temp3));
		assertEquals("4°/-5°", text(R.id.forcast_temp4));
		assertEquals("多云", text(R.id.forcast_weather2));
		assertEquals("晴", text(R.id.forcast_weather4));
		// Forecast day names are the three weekdays after the served publish date.
		assertEquals("星期四", text(R.id.forcast_date2));
		assertEquals("星期五", text(R.id.forcast_date3));
		assertEquals("星期六", text(R.id.forcast_date4));
		assertEquals(R.drawable.w1, drawableOf(R.id.forcast_image2));
		assertEquals(R.drawable.w2, drawableOf(R.id.forcast_image3));
	}

	@Test
	public void aCityThatTheServerDoesNotServeGivesTheErrorToast() throws Exception {
		saveCity(SHENZHEN);
		Robolectric.buildActivity(ShowWeatherActivity.class).setup();
		// SHENZHEN has no served file, so the local server answers 404 and the screen is expected
		// to show the query error toast.
		idleUntil(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(mApp.getString(R.string.query_weather_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refreshFetchesTheWeatherAgain() throws Exception {
		ActivityController<ShowWeatherActivity> screen = launch(GUANGZHOU);
		Fragment first = mActivity.getFragmentManager().findFragmentById(R.id.layout);
		Object firstCards = ((ListView) mActivity.findViewById(R.id.card_list)).getAdapter();
		mActivity.findViewById(R.id.weather_refresh).performClick();
		// The wait compares against the fragment captured before the click, because the card list
		// already has its rows and cannot signal the new answer.
		idleUntil(() -> mActivity.getFragmentManager().findFragmentById(R.id.layout) != first);
		assertEquals("广州:多云", text(R.id.weather_weatherText));
		// Replaced cards, and a closed screen with its cards, hear no more events.
		EventBus bus = EventBus.getDefault();
		assertFalse(bus.isRegistered(firstCards));
		Object cards = ((ListView) mActivity.findViewById(R.id.card_list)).getAdapter();
		// The controller moves the activity through pause and stop before destroy. Only then can
		// the test check that neither the activity nor its current adapter is still registered.
		screen.pause().stop().destroy();
		assertFalse(bus.isRegistered(cards));
		assertFalse(bus.isRegistered(mActivity));
	}

	@Test
	public void shareOpensTheSmsAppWithTheWeather() throws Exception {
		launch(BEIJING);
		click(R.id.weather_shareBtn);
		Intent sms = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The body is convertShareString's text for the served city; fchh appears exactly as
		// served, with no leading zero.
		assertEquals("北京：晴，2°C / -7°C；星期四 多云，3°/-6°；星期五 阴，1°/-8°。"
				+ "（SampleWeather，2026年12月16日 8:00发布）", sms.getStringExtra("sms_body"));
	}

	@Test
	public void locationButtonOpensAndClosesTheMenu() throws Exception {
		launch(BEIJING);
		View left = mActivity.findViewById(R.id.slideLeft_cloth);
		// The left frame is INVISIBLE while the menu is closed, so any view inside it reports
		// isShown false.
		assertFalse(left.isShown());
		click(R.id.weather_location);
		assertTrue(left.isShown());
		// The tests expect the button's rotation to follow the openness: 180° fully open, 90° at
		// half and 0° closed.
		assertEquals(180f, mActivity.findViewById(R.id.weather_location).getRotation(), 0.01f);
		click(R.id.weather_location);
		assertFalse(left.isShown());
		assertEquals(0f, mActivity.findViewById(R.id.weather_location).getRotation(), 0.01f);
	}

	@Test
	public void draggingTheContentTurnsTheLocationButtonAndSettlesOpen() throws Exception {
		launch(BEIJING);
		View decor = mActivity.getWindow().getDecorView();
		View button = mActivity.findViewById(R.id.weather_location);
		// The left menu is the screen less the 60dp that the content keeps in view.
		float menuWidth = decor.getWidth() - 60 * decor.getResources().getDisplayMetrics().density;
		long t = SystemClock.uptimeMillis();
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		// A first small move lets SlidingMenu see the finger pass its touch slop, so that the
		// later moves are handled as a drag.
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 300, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE,
				10 + menuWidth / 2, 300, 0));
		// The finger is now menuWidth/2 right of the down point, so openness is 0 +
		// (menuWidth/2)/menuWidth = 0.5, which is expected to show as 90°.
		assertEquals(90f, button.getRotation(), 0.5f);
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE,
				10 + menuWidth * 0.7f, 300, 0));
		// Released at 0.7, which is past the 0.5 midpoint, so the menu settles fully open over a
		// 250 ms animation that the one second of idling covers.
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP,
				10 + menuWidth * 0.7f, 300, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(180f, button.getRotation(), 0.01f);
		assertTrue(mActivity.findViewById(R.id.slideLeft_cloth).isShown());
	}

	@Test
	public void leftMenuShowsTheLivingIndexes() throws Exception {
		launch(GUANGZHOU);
		ShowWeatherActivity first = mActivity;
		// A screen created again, as after a rotation, takes them from the sticky event at once,
		// before its own fetch.
		ShowWeatherActivity again = Robolectric.buildActivity(ShowWeatherActivity.class).create().get();
		// Both the launched activity and the one only created, never resumed, must show the same
		// indexes.
		for (ShowWeatherActivity activity : new ShowWeatherActivity[] { first, again }) {
			mActivity = activity;
			assertEquals("舒适，建议着长袖。", text(R.id.slideLeft_cloth));
			assertEquals("较适宜洗车。", text(R.id.slideLeft_washCard));
			assertEquals("舒适", text(R.id.slideLeft_comfort));
			assertEquals("中等", text(R.id.slideLeft_uv));
			assertEquals("适宜晨练", text(R.id.slideLeft_morningExercise));
		}
	}

	@Test
	public void rightMenuShowsTheVersion() throws Exception {
		launch(BEIJING);
		assertEquals("版本 1.0", text(R.id.slideRight_version));
	}

	@Test
	public void tellFriendsShowsTheSharePanel() throws Exception {
		launch(BEIJING);
		click(R.id.slideRight_tellFriends);
		String panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// Only the two ends of the message are compared, so the text between them may change
		// without breaking the test.
		assertTrue(panel, panel.startsWith("SINA, DOUBAN, WEIXIN, WEIXIN_CIRCLE\n推荐[SampleWeather]app"));
		assertTrue(panel, panel.endsWith(mApp.getString(R.string.download)));
	}

	@Test
	public void promotionAndFeedbackOpenTheirScreens() throws Exception {
		launch(BEIJING);
		click(R.id.SlideRight_umeng);
		AlertDialog promotion = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Promotion", shadowOf(promotion).getTitle().toString());
		assertEquals("event openAdvers", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
		click(R.id.slideRight_feedback);
		// assertNotSame shows that feedback opened a second dialog rather than reusing the
		// promotion one.
		assertNotSame(promotion, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Feedback", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void updateLabelAtStartAndOnTap() throws Exception {
		// The test expects these answer codes to mean: 0 with a response gives the new-update
		// label, 1 no update, 2 no wifi, 3 a timeout.
		UmengUpdateAgent.setAnswer(0, new UpdateResponse("2.0"));
		launch(BEIJING);
		// Runs whatever is still queued after launch's wait, so the start-up check's answer is in
		// the label before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(mApp.getString(R.string.slideRight_new_update), text(R.id.slideRight_newUpdate));
		assertNull("auto popup is off", ShadowAlertDialog.getLatestAlertDialog());

		UmengUpdateAgent.setAnswer(1, null);
		click(R.id.slideRight_newUpdate);
		assertEquals(mApp.getString(R.string.slideRight_no_update), ShadowToast.getTextOfLatestToast());
		assertEquals(mApp.getString(R.string.slideRight_no_update), text(R.id.slideRight_newUpdate));

		UmengUpdateAgent.setAnswer(2, null);
		click(R.id.slideRight_newUpdate);
		assertEquals(mApp.getString(R.string.slideRight_no_wifi), ShadowToast.getTextOfLatestToast());
		UmengUpdateAgent.setAnswer(3, null);
		click(R.id.slideRight_newUpdate);
		assertEquals(mApp.getString(R.string.slideRight_time_out), ShadowToast.getTextOfLatestToast());
		// The wifi and timeout failures leave the label at the last real answer, which is no
		// update.
		assertEquals(mApp.getString(R.string.slideRight_no_update), text(R.id.slideRight_newUpdate));

		UmengUpdateAgent.setAnswer(0, new UpdateResponse("2.0"));
		click(R.id.slideRight_newUpdate);
		assertEquals(mApp.getString(R.string.slideRight_new_update), text(R.id.slideRight_newUpdate));
		assertEquals("Version 2.0 is available.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void onlySinaSsoResultsReachTheSsoHandler() throws Exception {
		launch(BEIJING);
		// Request code 1 is expected to reach no SSO handler, while 64132 is passed on with its
		// result code; -1 is RESULT_OK.
		mActivity.onActivityResult(1, Activity.RESULT_OK, null);
		assertTrue(ShadowLog.getLogsForTag("UMSsoHandler").isEmpty());
		mActivity.onActivityResult(64132, Activity.RESULT_OK, null);
		assertEquals("SinaSsoHandler got request 64132 result -1",
				ShadowLog.getLogsForTag("UMSsoHandler").get(0).msg);
	}
}
