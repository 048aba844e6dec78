/*
 * Looks up the local menus matching the keyword. On success it opens the web view for each menu
 * whose name equals the fixed label, passing that menu's URL under the webview bundle key.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;

import java.util.ArrayList;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.IntentUtil;

class FunctionGridLoadTask extends DataTask {

	final MoreActivity activity;
	final String keyword;
	
	FunctionGridLoadTask(MoreActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
		
	}

	@Override
	public DataResponse fetchData() {
		// The local query runs inside the task and is always wrapped as a successful response with
		// an empty message.
		return newResponse(true, "",
				new LocalDao().getAudistyleMenus(keyword));
	}

	@Override
	public void onDataSuccess(DataResponse dataResponse) {
		ArrayList<MenuBean> menuBeanlist = (ArrayList<MenuBean>) dataResponse
				.getData();
		// The loop does not stop at the first match, so two matching menus would start the web
		// view twice.
		for (int i = 0; i < menuBeanlist.size(); i++) {
			MenuBean bean = menuBeanlist.get(i);
			if (bean.getMenuName().equals("开始办公")) {
				Bundle bundle = new Bundle();
				bundle.putString(activity.context.getString(R.string.bundle_key_webview),
						bean.getUrl());
				System.out.println("=====FunctionGrid===="+bean.getUrl());
				CrashLogger.trace("url","=====FunctionGrid===="+bean.getUrl());
				IntentUtil.startActivityWithBundle(activity.context,
						AudistyleWebView.class, bundle);
			}
		}
	}

	@Override
	public void onDataFailure(DataResponse dataResponse) {
		
	}

}
