/*
 * Copies settings between the config store and TApplication.settingsMap. loadSettings reads each
 * stored key as a string, defaulting to "", into the map; saveSettings writes each bean's status
 * as the key and its message as the value. A store that is null or empty leaves the map unchanged.
 */
package com.cybedor.konka.util;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.SendStatusBean;
import com.cybedor.konka.interf.TApplication;

import java.util.ArrayList;

public class SettingsStore {
	public static void loadSettings() {
		CacheManager cManager = CacheManager.getInstance(
				TApplication.appContext.getString(R.string.spkey_file_config),
				0);
		if (cManager != null && cManager.getKeys().size() > 0) {
			for (String key : cManager.getKeys()) {
				TApplication.settingsMap.put(key, cManager.getString(key, ""));
			}
		}
	}

	public static void saveSettings(ArrayList<SendStatusBean> items) {
		CacheManager cManager = new CacheManager(
				TApplication.appContext.getString(R.string.spkey_file_config),
				0);
		for (SendStatusBean bean : items) {
			cManager.putString(bean.getStatus(), bean.getMessage());
		}
	}
}
