package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for an image to share in Umeng's share SDK: the URL is kept, never fetched.
 */
public class UMImage {
	private final String mUrl;

	public UMImage(Context context, String url) {
		mUrl = url;
	}
}
