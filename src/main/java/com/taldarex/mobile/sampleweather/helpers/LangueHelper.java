/*
 * Reports whether the default locale equals Locale.TRADITIONAL_CHINESE exactly; other Chinese
 * locales give false.
 */
package com.taldarex.mobile.sampleweather.helpers;

import java.util.Locale;

public class LangueHelper {

	/**
	 * 是否为繁体中文
	 * 
	 * @return
	 */
	public static boolean isTraditionalChinese(){
		Locale locale = Locale.getDefault();
		return locale.equals(Locale.TRADITIONAL_CHINESE);
	}

}
