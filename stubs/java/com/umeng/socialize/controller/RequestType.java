package com.umeng.socialize.controller;

/**
 * Stand-in for the request types of Umeng's share SDK.
 */
public enum RequestType {
	SOCIAL
}
