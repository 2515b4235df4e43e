package com.umeng.socom;

/**
 * Stand-in for the logging switch of Umeng's SDKs.
 */
public class Log {
	public static boolean LOG = false;
}
