package com.baidu.location;

/**
 * Stand-in for BDLocation of Baidu's location SDK, a device service that is not rebuilt here: the
 * app only names the type.
 */
public class BDLocation {
}
