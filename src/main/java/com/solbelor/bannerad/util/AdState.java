/*
 * Process-wide static ad flags; testMode changes BannerFirstPage's timing, and isStateReady is
 * true only while state equals 2.
 */
package com.solbelor.bannerad.util;

public abstract class AdState {

	public static int state = 0;

	public static boolean enabled = false;
	public static boolean testMode = false;

	public static boolean isStateReady() {
		return state == 2;
	}

}
