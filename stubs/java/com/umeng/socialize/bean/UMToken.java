package com.umeng.socialize.bean;

/**
 * Stand-in for a sign-in token of Umeng's share SDK; there is no sign-in server to issue one.
 */
public class UMToken {
}
