/*
 * Stores the time of the last synced group message as a string in the CacheManager store named by
 * the cache_account_name resource, under the account_last_sync_time key. Each call fetches that
 * store again through getInstance, so the two methods share only the named store.
 */
package com.cybedor.konka.chat;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;

public class AccountStore {
	/**
	 * 获取上次同步时间
	 */
	public static String getAccountValue() {
		CacheManager accountSharedPreferences = CacheManager.getInstance(
				TApplication.appContext.getString(R.string.cache_account_name), Context.MODE_PRIVATE);
		// Returns null when no time has been stored yet, and ChatService treats a null sync time
		// as meaning every group message is new.
		return accountSharedPreferences.getString(
				TApplication.appContext.getString(R.string.account_last_sync_time), null);
	}

	/**
	 * 保存上次同步时间
	 * @param time
	 */
	public static void setAccountValue(String time) {
		CacheManager accountSharedPreferences = CacheManager.getInstance(
				TApplication.appContext.getString(R.string.cache_account_name), Context.MODE_PRIVATE);
		accountSharedPreferences.putString(
				TApplication.appContext.getString(R.string.account_last_sync_time), time);
	}
}
