/*
 * Keeps the switch for new-message alerts as a string in the CacheManager store named by
 * cache_app_name, under the app_notification_open key, with one getter and one setter.
 */
package com.cybedor.konka.chat;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;

public class AppConfigStore {
	/**
	 * 获取应用设置中是否启用消息提醒，默认"1"
	 */
	public static String getAppConfig() {
		CacheManager appSharedPreferences = CacheManager.getInstance(TApplication.appContext.getString(R.string.cache_app_name),
				Context.MODE_PRIVATE);
		// An unsaved setting reads as "1", so alerts are on until another value is stored, and
		// ChatService plays its sound only for exactly "1".
		String configStr = appSharedPreferences.getString(
				TApplication.appContext.getString(R.string.app_notification_open), "1");
		return configStr;
	}

	/**
	 * 保存是否启用新消息提醒："1"为启用
	 */
	public static void setAppConfig(String config) {
		CacheManager appSharedPreferences = CacheManager.getInstance(TApplication.appContext.getString(R.string.cache_app_name),
				Context.MODE_PRIVATE);
		appSharedPreferences.putString(
				TApplication.appContext.getString(R.string.app_notification_open), config);
	}
}
