/*
 * Walks a view tree depth-first and applies one typeface to every TextView in it, recursing into
 * each child group.
 */
package com.taldarex.mobile.sampleweather.helpers;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Font helpers.
 */
public class FontHelper {

	/**
	 * Sets the typeface on every TextView in the group, nested ones included.
	 */
	public static void setFont(ViewGroup group, Typeface typeface) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTypeface(typeface);
			} else if (child instanceof ViewGroup) {
				// A subclass of TextView such as Button matches the first branch, so it gets the
				// font and is not searched for children.
				setFont((ViewGroup) child, typeface);
			}
		}
	}

}
