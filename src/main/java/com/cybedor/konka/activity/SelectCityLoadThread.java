/*
 * Worker thread that sends the current user's info to the server update call. It posts the
 * response to the activity's handler as message 12, which SelectCityHandler routes to
 * handleApiResult.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;

class SelectCityLoadThread extends Thread {
	
	final SelectCityActivity activity;
	
	SelectCityLoadThread(SelectCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// TApplication.currentUser is sent as it stands when the thread runs, so a city change
		// must already be applied to it.
		ResponseBean response = new UserApi()
				.updateUserInfo(TApplication.currentUser);
		HandlerUtil.sendMessage(activity.handler, 12,
				response);

	}

}
