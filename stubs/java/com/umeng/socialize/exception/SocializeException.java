package com.umeng.socialize.exception;

/**
 * Stand-in for the error of Umeng's share SDK.
 */
public class SocializeException extends Exception {
	private static final long serialVersionUID = 1L;
}
