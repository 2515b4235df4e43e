/*
 * Plain event object that carries a single public float, percent.
 */
package com.slidingmenu.lib.app;

public class SlidingDragPercentEvent {

	/**
	 * 拉动百分比
	 */
	public float percent;
}
