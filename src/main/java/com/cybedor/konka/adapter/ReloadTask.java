/*
 * Calls PublicAccountApi.loadMenu and, on success, asks the EightGridAdapter to fetch the stored
 * url through fetchAsync. On failure nothing happens and no fetch is made.
 */
package com.cybedor.konka.adapter;

import android.content.Context;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;

class ReloadTask extends RequestTask {
		final EightGridAdapter menu;
		final String url;
		ReloadTask(EightGridAdapter menu, Context context, String message, boolean cancelable, String url) {
			super(context, message, cancelable);
			this.menu = menu;
			this.url = url;
		}
		@Override
		public ResponseBean fetchResult() {
			PublicAccountApi api = new PublicAccountApi();
            return api.loadMenu();
		}
		@Override
		public void onSuccess(ResponseBean result) {
			menu.fetchAsync(url);
		}
		@Override
		public void onFailure(ResponseBean result) {
			
		}
		
	}
