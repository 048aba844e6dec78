/*
 * Dispatches clicks on the settings screen by view id. Most buttons open another screen, the share
 * button opens a web page for system notices, and logout drops the session, signs in as a tourist
 * and returns to the main screen.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.UserSession;

class SettingClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// btn_setting_update is wired to clearCache, and btn_setting_clearcache to setupStatusBar.
		case R.id.btn_setting_update:
			activity.clearCache();
			break;
		case R.id.btn_setting_clearcache:
			activity.setupStatusBar();
			break;
		case R.id.btn_setting_feedback:
			IntentUtil.startActivity(activity, SuggestActivity.class);
			break;
		case R.id.btn_setting_account:
			IntentUtil.startActivity(activity, PrivateSettingActivity.class);
			break;
		case R.id.btn_setting_help:
			IntentUtil.startActivity(activity, HelpActivity.class);
			break;
		case R.id.btn_setting_about:
			IntentUtil.startActivity(activity, AboutActivity.class);
			break;
		case R.id.btn_setting_modifypassword:
			IntentUtil.startActivity(activity, DisclaimersActivity.class);
			break;
		case R.id.btn_setting_share:
			FunctionBean functionBean = new FunctionBean();
			// The page is wrapped in a FunctionBean with a name and URL and passed under the
			// intent_key_serializable extra.
			functionBean.setName(activity.getString(R.string.system_notice));
			functionBean.setUrl("http://appadmin.example:8080/app-manage/sysnotice/appsysnoticeList.do");
			Bundle extras = new Bundle();
			extras.putSerializable(activity.getString(R.string.intent_key_serializable), functionBean);
			IntentUtil.startActivityWithBundle(activity, WebBrowseActivity.class, extras);
			break;
		case R.id.btn_setting_logout:
			// Logout runs before the tourist login, so the tourist session replaces the user's.
			UserSession.logout();
			UserSession.loginAsTourist();
			IntentUtil.startActivity(activity, MainActivity.class);
			break;
		}
	}
}
