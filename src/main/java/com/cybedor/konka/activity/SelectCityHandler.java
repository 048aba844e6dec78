/*
 * Main-thread handler that passes message 12, posted by SelectCityLoadThread with the user update
 * response, to handleApiResult. Other message codes are ignored.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class SelectCityHandler extends Handler {
	
	final SelectCityActivity activity;
	
	SelectCityHandler(SelectCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case 12:
			activity.handleApiResult((ResponseBean) msg.obj);
			break;
		}
	}

}
