package com.cybedor.konka.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybedor.konka.interf.TApplication;

import java.util.Set;

/**
 * Settings and cached replies kept in a named SharedPreferences file.
 */
public class CacheManager {
	private SharedPreferences preferences;

	public CacheManager(String name, int mode) {
		preferences = TApplication.appContext.getSharedPreferences(name, mode);
	}

	public static CacheManager getInstance(String name, int mode) {
		return new CacheManager(name, mode);
	}

	public static String getValue(Context context, String name, int mode, String key, String defValue) {
		return context.getSharedPreferences(name, mode).getString(key, defValue);
	}

	public static void saveValue(Context context, String name, int mode, String key, String value) {
		context.getSharedPreferences(name, mode).edit().putString(key, value).commit();
	}

	public static void saveValue(Context context, String name, int mode, String key, boolean value) {
		context.getSharedPreferences(name, mode).edit().putBoolean(key, value).commit();
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public Set<String> getKeys() {
		return preferences.getAll().keySet();
	}
}
