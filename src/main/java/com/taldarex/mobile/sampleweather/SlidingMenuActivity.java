/*
 * Wraps the weather layout in a two-sided sliding menu. The left pane shows weather index texts
 * that arrive over the default EventBus, and the right pane holds version, share, promotion,
 * feedback and update entries. onCreate sets the layout and caches the application-wide typeface.
 * initMenu reads that typeface, so it must run after onCreate; it builds the menu, wires the
 * clicks and subscribes this activity to the bus, and onDestroy ends that subscription. Card
 * events either toggle the menu or fill the left texts, and update-check results rewrite the
 * update entry's label.
 */
package com.taldarex.mobile.sampleweather;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taldarex.mobile.sampleweather.helpers.FontHelper;
import com.taldarex.mobile.sampleweather.helpers.WeatherCardLeftButtonOnClickEvent;
import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;
import com.taldarex.mobile.sampleweather.helpers.WeatherInfoLoadEvent;
import com.taldarex.mobile.sampleweather.model.WeatherInfo;
import com.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;
import com.umeng.socom.Log;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

public class SlidingMenuActivity extends UmengSocialActivity {
	/**
	 * The left-pane texts are looked up in initMenu and written only by
	 * onEvent(WeatherInfoLoadEvent).
	 */
	private TextView cloth;
	private TextView washCart;
	private TextView comfort;
	private TextView uv;
	private TextView morning;

	/**
	 * This is the typeface cached from MyApplication in onCreate and applied to every view of the
	 * right pane in initMenu.
	 */
	private Typeface fontType;
	/**
	 * The menu stays null until initMenu runs, and the bus handlers below dereference it.
	 */
	private SlidingMenu menu;
	/**
	 * 友盟意见反馈
	 */
	private FeedbackAgent mFeedBackAgent;

	/**
	 * The sliding menu is not built here; initMenu does that later and depends on fontType being
	 * set first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);
		fontType = ((MyApplication) getApplication()).fontType;
	}

	/**
	 * 初始化SlidingMenu
	 */
	protected void initMenu() {
		// 配置SlidingMenu属性
		menu = new SlidingMenu(this);
		// LEFT_RIGHT gives the menu two panes: setMenu fills the left one and setSecondaryMenu the
		// right one, and each pane gets its own shadow drawable.
		menu.setMode(SlidingMenu.LEFT_RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setTouchModeBehind(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowWidthRes(R.dimen.sliding_menu_shadow_width);
		menu.setShadowDrawable(R.drawable.defaultshadow);
		menu.setBehindOffsetRes(R.dimen.sliding_menu_offset);
		menu.setFadeDegree(0.35f);
		// SLIDING_WINDOW slides the whole window, title bar included, rather than only the content
		// view.
		menu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		menu.setMenu(R.layout.slide_menu_left);
		menu.setSecondaryMenu(R.layout.slide_menu_right);
		menu.setSecondaryShadowDrawable(R.drawable.defaultshadowright);

		// 左侧菜单
		View left = menu.getMenu();

		// These lookups must come before the sticky registration below, because a pending
		// WeatherInfoLoadEvent is handed over during that call and writes straight into these
		// fields.
		cloth = (TextView) left.findViewById(R.id.slideLeft_cloth);
		washCart = (TextView) left.findViewById(R.id.slideLeft_washCard);
		comfort = (TextView) left.findViewById(R.id.slideLeft_comfort);
		uv = (TextView) left.findViewById(R.id.slideLeft_uv);
		morning = (TextView) left.findViewById(R.id.slideLeft_morningExercise);
		// Sticky registration at once hands this activity the latest event of each type posted
		// with postSticky. onEvent(WeatherInfoLoadEvent) writes to the left menu TextViews looked
		// up above.
		EventBus.getDefault().registerSticky(this);

		// 右侧菜单
		View right = menu.getSecondaryMenu();

		// 设置字体
		FontHelper.setFont((ViewGroup) right, fontType);

		// 程序版本信息
		TextView version = (TextView) right
				.findViewById(R.id.slideRight_version);
		// The version label is built by filling the format resource with the version name that
		// WeatherHelper reports for this activity.
		String sVersionFormat = getResources().getString(
				R.string.slideRight_version,
				WeatherHelper.getAppVersionName(SlidingMenuActivity.this));
		version.setText(sVersionFormat);

		// 分享
		View tellFriends = right.findViewById(R.id.slideRight_tellFriends);
		tellFriends.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showTellFriends();
			}
		});

		// 推广
		View adv = right.findViewById(R.id.SlideRight_umeng);
		adv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click builds a new data service and view manager, and it also records an
				// "openAdvers" analytics event.
				ExchangeDataService service = new ExchangeDataService();
				ExchangeViewManager manager = new ExchangeViewManager(
						SlidingMenuActivity.this, service);
				manager.addView(7, null);
				MobclickAgent.onEvent(SlidingMenuActivity.this, "openAdvers");
			}
		});

		View feedback = right.findViewById(R.id.slideRight_feedback);
		feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click handler reads the field only when a click happens, so creating the
				// agent after the listener is registered still works.
				mFeedBackAgent.startFeedbackActivity();
			}
		});
		mFeedBackAgent = new FeedbackAgent(this);
		mFeedBackAgent.sync();

		final TextView tvUpdate = (TextView) right
				.findViewById(R.id.slideRight_newUpdate);
		tvUpdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showUpdate(tvUpdate);
			}
		});

		// SDK初始化
		UmengUpdateAgent.update(this);
		// With auto-popup off, the result goes only to the listener. This passive listener only
		// relabels the update entry for statuses 0 and 1 and ignores every other status.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					tvUpdate.setText(R.string.slideRight_new_update);
					break;
				case 1: // has no update
					tvUpdate.setText(R.string.slideRight_no_update);
					break;
				}
			}
		});
	}

	/**
	 * Ends the event subscription that initMenu started.
	 */
	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops bus events from reaching views that are being
		// torn down.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 手动启动更新
	 * 
	 * @param tvUpdate
	 */
	public void showUpdate(final TextView tvUpdate) {
		// This is the check the user starts from the update entry. Unlike the listener in
		// initMenu, this one also opens the update dialog when an update exists and shows a toast
		// for statuses 1, 2 and 3; any other status does nothing.
		Log.LOG = true;
		// 启动更新检查
		UmengUpdateAgent.update(SlidingMenuActivity.this);
		// 禁用自动弹出更新提示
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					tvUpdate.setText(R.string.slideRight_new_update);
					UmengUpdateAgent.showUpdateDialog(
							SlidingMenuActivity.this, updateInfo);
					break;
				case 1: // has no update
					Toast.makeText(
							SlidingMenuActivity.this,
							SlidingMenuActivity.this.getResources().getText(
									R.string.slideRight_no_update),
							Toast.LENGTH_SHORT).show();
					tvUpdate.setText(R.string.slideRight_no_update);
					break;
				case 2: // none wifi
					Toast.makeText(
							SlidingMenuActivity.this,
							SlidingMenuActivity.this.getResources().getText(
									R.string.slideRight_no_wifi),
							Toast.LENGTH_SHORT).show();
					break;
				case 3: // time out
					Toast.makeText(
							SlidingMenuActivity.this,
							SlidingMenuActivity.this.getResources().getText(
									R.string.slideRight_time_out),
							Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
	}

	/**
	 * 监听天气卡片上的菜单按钮是否被点击
	 * 
	 * @param event
	 */
	public void onEvent(WeatherCardLeftButtonOnClickEvent event) {
		// The menu field is assigned in initMenu before the bus registration there, so it is
		// already set by the time this handler can run; passing true animates the toggle.
		menu.toggle(true);
	}

	/**
	 * 监听天气信息加载完成事件，初始化左侧菜单
	 * 
	 * @param event
	 */
	public void onEvent(WeatherInfoLoadEvent event) {
		WeatherInfo info = event.weatherInfo;
		// A null info leaves the left-pane texts as they were.
		if (info != null) {
			cloth.setText(info.getIndex_d());
			washCart.setText(info.getIndex_xc());
			comfort.setText(info.getIndex_co());
			uv.setText(info.getIndex_uv());
			morning.setText(info.getIndex_cl());
		}
	}
}
