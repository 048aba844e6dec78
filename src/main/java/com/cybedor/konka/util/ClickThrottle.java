/*
 * Treats a click within 800 ms of the last accepted click as rapid; only accepted clicks reset the
 * timer, so repeated rapid clicks never extend the window.
 */
package com.cybedor.konka.util;

public class ClickThrottle {
	private static long lastClickTime;

	public static boolean isRapidClick() {
		long currentTime = System.currentTimeMillis();
		long timeD = currentTime - lastClickTime;
		if (0 < timeD && timeD < 800) {
			return true;
		}
		lastClickTime = currentTime;
		return false;
	}
}
