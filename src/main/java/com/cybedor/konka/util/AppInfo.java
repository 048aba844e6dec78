package com.cybedor.konka.util;

import android.content.Context;

import com.cybedor.konka.interf.TApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Application name and the current time as sent with messages.
 */
public class AppInfo {

	private static String appName;

	/**
	 * Reads the application label.
	 */
	public static void init() {
		Context context = TApplication.appContext;
		appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}

	public static String getAppName() {
		if (appName == null) {
			init();
		}
		return appName;
	}

	/**
	 * 当前时间, for example "2015-03-05 14:30:00".
	 */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}
}
