package com.taldarex.mobile.sampleweather.helpers;

/**
 * 网络链接失败，用于发送框架内部的事件
 */
public class ConnectionFailedEvent {
}
