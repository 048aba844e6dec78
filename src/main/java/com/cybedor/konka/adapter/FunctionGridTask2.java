/*
 * Looks up local menus matching a keyword and opens the url of the entry with a fixed name in
 * AudistyleWebView. DataTask calls fetchData, which queries LocalDao, wraps the list in a
 * successful DataResponse and hands it to onDataSuccess. Failures are ignored.
 */
package com.cybedor.konka.adapter;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleWebView;
import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.IntentUtil;

import java.util.ArrayList;

class FunctionGridTask2 extends DataTask {
		final EightGridAdapter menu;
		final String keyword;
		FunctionGridTask2(EightGridAdapter menu,String keyword) {
			this.menu = menu;
			this.keyword = keyword;
		}
		@Override
		public void onDataSuccess(DataResponse response) {
			ArrayList<MenuBean> lstTables = (ArrayList<MenuBean>) response.getData();
			// Every matching entry launches its own web view, so duplicate names open several
			// screens and no match opens none. The url is printed and traced before each launch.
			for(int i=0;i<lstTables.size();i++){
				MenuBean  menubean = lstTables.get(i);
				if(menubean.getMenuName().equals("开始办公")){
					 Bundle bundle = new Bundle();
		             bundle.putString(menu.context.getString(R.string.bundle_key_webview), menubean.getUrl());
		             System.out.println("=====FunctionGrid===="+menubean.getUrl());
		             CrashLogger.trace("url", "=====FunctionGrid===="+menubean.getUrl());
		             IntentUtil.startActivityWithBundle(menu.context, AudistyleWebView.class,bundle);
				}
			}
		}
		@Override
		public DataResponse fetchData() {
			LocalDao dao = new LocalDao();
            return newResponse(true, "", dao.getAudistyleMenus(keyword));
		}
		@Override
		public void onDataFailure(DataResponse response) {
			
		}
	}
