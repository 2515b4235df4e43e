/*
 * Keeps the openness in mOpen, from -1 to 1, and applies it in showOpen by moving the content
 * frame by the openness times the width less the behind offset. toggle(true) animates over 250 ms;
 * a drag sets the openness directly, then settles to -1, 0 or 1 on release.
 */
package com.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.slidingmenu.lib.app.SlidingDragPercentEvent;

import de.greenrobot.event.EventBus;

/**
 * Stand-in for the SlidingMenu library: a small working replacement. The window's content lies
 * above a left menu and a right (secondary) menu, and slides aside to show one of them, by toggle
 * or by a horizontal drag. While it moves, it posts a SlidingDragPercentEvent with how far the
 * menu is open, from 0 to 1.
 */
public class SlidingMenu extends FrameLayout {
	/** Both menus: the left one and the secondary one on the right. */
	public static final int LEFT_RIGHT = 2;
	/** A drag anywhere moves the menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** The whole window's content slides. */
	public static final int SLIDING_WINDOW = 0;

	private static final long ANIMATION_MILLIS = 250;

	private final FrameLayout mMenuFrame;
	private final FrameLayout mSecondaryFrame;
	private final FrameLayout mAbove;
	private final int mTouchSlop;
	private View mMenu;
	private View mSecondaryMenu;
	private int mMode;
	private int mTouchModeAbove;
	private int mTouchModeBehind;
	private int mShadowWidth;
	private Drawable mShadowDrawable;
	private Drawable mSecondaryShadowDrawable;
	private float mFadeDegree;
	private ValueAnimator mAnimator;

	/**
	 * How far the content has slid: 1 shows the whole left menu, -1 the whole right one.
	 */
	private float mOpen;
	private float mDownX;
	private float mDownOpen;
	private boolean mDragging;

	public SlidingMenu(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mMenuFrame = new FrameLayout(context);
		mSecondaryFrame = new FrameLayout(context);
		mAbove = new FrameLayout(context);
		addView(mMenuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.LEFT));
		addView(mSecondaryFrame, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mMenuFrame.setVisibility(INVISIBLE);
		mSecondaryFrame.setVisibility(INVISIBLE);
		setWillNotDraw(false);
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		mTouchModeAbove = touchMode;
	}

	public void setTouchModeBehind(int touchMode) {
		mTouchModeBehind = touchMode;
	}

	public void setShadowWidthRes(int resId) {
		mShadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		mShadowDrawable = getContext().getDrawable(resId);
	}

	public void setSecondaryShadowDrawable(int resId) {
		mSecondaryShadowDrawable = getContext().getDrawable(resId);
	}

	/**
	 * How much of the content stays in view when a menu is open.
	 */
	public void setBehindOffsetRes(int resId) {
		int offset = getResources().getDimensionPixelSize(resId);
		((LayoutParams) mMenuFrame.getLayoutParams()).rightMargin = offset;
		((LayoutParams) mSecondaryFrame.getLayoutParams()).leftMargin = offset;
		requestLayout();
	}

	/**
	 * How much a menu darkens while it is only partly open.
	 */
	public void setFadeDegree(float fadeDegree) {
		mFadeDegree = fadeDegree;
	}

	/**
	 * Moves the activity's window content into this view and puts this view in its place.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		// slideStyle is ignored here and the decor's first child always moves, whereas the library
		// with SLIDING_CONTENT moves only the content view and keeps the action bar fixed.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View content = decor.getChildAt(0);
		decor.removeView(content);
		mAbove.addView(content);
		decor.addView(this);
	}

	public void setMenu(int layoutResId) {
		mMenu = inflateInto(mMenuFrame, layoutResId);
	}

	public void setSecondaryMenu(int layoutResId) {
		mSecondaryMenu = inflateInto(mSecondaryFrame, layoutResId);
	}

	public View getMenu() {
		return mMenu;
	}

	public View getSecondaryMenu() {
		return mSecondaryMenu;
	}

	/**
	 * Opens the left menu when both are closed, and closes the open one otherwise.
	 */
	public void toggle(boolean animate) {
		float target = mOpen == 0 ? 1 : 0;
		if (animate) {
			slideTo(target);
		} else {
			showOpen(target);
		}
	}

	private View inflateInto(FrameLayout frame, int layoutResId) {
		frame.removeAllViews();
		View menu = LayoutInflater.from(getContext()).inflate(layoutResId, frame, false);
		frame.addView(menu);
		return menu;
	}

	private void slideTo(float target) {
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		mAnimator = ValueAnimator.ofFloat(mOpen, target);
		mAnimator.setDuration(ANIMATION_MILLIS);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				showOpen((Float) animation.getAnimatedValue());
			}
		});
		mAnimator.start();
	}

	/**
	 * Slides the content to the given openness and tells the bus how far the menu is open.
	 */
	private void showOpen(float open) {
		mOpen = open;
		float fade = 1 - mFadeDegree * (1 - Math.abs(open));
		mMenuFrame.setVisibility(open > 0 ? VISIBLE : INVISIBLE);
		mMenuFrame.setAlpha(fade);
		mSecondaryFrame.setVisibility(open < 0 ? VISIBLE : INVISIBLE);
		mSecondaryFrame.setAlpha(fade);
		mAbove.setTranslationX(open * menuWidth());
		invalidate();
		SlidingDragPercentEvent event = new SlidingDragPercentEvent();
		event.percent = Math.abs(open);
		EventBus.getDefault().post(event);
	}

	private int menuWidth() {
		LayoutParams params = (LayoutParams) mMenuFrame.getLayoutParams();
		return Math.max(0, getWidth() - params.rightMargin);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		mAbove.setTranslationX(mOpen * menuWidth());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startTouch(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			mDragging = mDragging
					|| (canDrag() && Math.abs(ev.getX() - mDownX) > mTouchSlop);
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startTouch(ev);
			return canDrag();
		case MotionEvent.ACTION_MOVE:
			mDragging = mDragging || Math.abs(ev.getX() - mDownX) > mTouchSlop;
			if (mDragging && menuWidth() > 0) {
				float open = mDownOpen + (ev.getX() - mDownX) / menuWidth();
				float most = mMenu != null ? 1 : 0;
				float least = mSecondaryMenu != null && mMode == LEFT_RIGHT ? -1 : 0;
				showOpen(Math.max(least, Math.min(most, open)));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				// Settles on whichever state is nearer.
				slideTo(Math.abs(mOpen) > 0.5f ? Math.signum(mOpen) : 0);
				mDragging = false;
			}
			return true;
		}
		return false;
	}

	private void startTouch(MotionEvent down) {
		mDownX = down.getX();
		mDownOpen = mOpen;
		mDragging = false;
	}

	/**
	 * Whether the touch mode of the part that the drag began on allows a drag.
	 */
	private boolean canDrag() {
		boolean onContent = mDownX >= mAbove.getLeft() + mAbove.getTranslationX()
				&& mDownX < mAbove.getRight() + mAbove.getTranslationX();
		// Only TOUCHMODE_FULLSCREEN allows a drag here and any other mode allows none, whereas the
		// library's TOUCHMODE_MARGIN lets a drag start from the screen edge.
		return (onContent ? mTouchModeAbove : mTouchModeBehind) == TOUCHMODE_FULLSCREEN;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int edge = (int) (mAbove.getLeft() + mAbove.getTranslationX());
		if (mOpen > 0 && mShadowDrawable != null) {
			mShadowDrawable.setBounds(edge - mShadowWidth, 0, edge, getHeight());
			mShadowDrawable.draw(canvas);
		} else if (mOpen < 0 && mSecondaryShadowDrawable != null) {
			edge += mAbove.getWidth();
			mSecondaryShadowDrawable.setBounds(edge, 0, edge + mShadowWidth, getHeight());
			mSecondaryShadowDrawable.draw(canvas);
		}
	}
}
