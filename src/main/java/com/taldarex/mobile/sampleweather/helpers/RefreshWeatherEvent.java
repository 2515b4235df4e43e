package com.taldarex.mobile.sampleweather.helpers;

/**
 * 用于刷新天气,发送框架内部的事件
 */
public class RefreshWeatherEvent {
}
