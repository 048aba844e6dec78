/*
 * Fetches the final client list, saves it through SettingsStore, then loads the settings. On
 * failure it only loads, reading whatever was saved earlier.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.FinalClientApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.SettingsStore;

final class ListCacheRequest extends ProgressTask {
	@Override
	public ResponseBean fetchResult() {
		return new FinalClientApi().getFinalClients();
	}
	
    @Override
    public void onSuccess(ResponseBean response) {
    	SettingsStore.saveSettings((ArrayList) response.getObject());
    	SettingsStore.loadSettings();
	}

	@Override
	public void onFailure(ResponseBean response) {
		SettingsStore.loadSettings();
	}
}
