/*
 * Runs on a worker for one incoming chat message. It starts a cache refresh and looks the sender
 * up as a public account in the local database. An unknown sender goes to the background check
 * path, and a known one to both the store and status tasks. It then builds an intent for the chat
 * screen carrying the account, and notifies only when logged in and the account was found.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleChatActivity;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

import java.util.Map;

class ChatDispatchTask implements Runnable {
	final ChatMessageHandler owner;
	final String fromUser;
	final Map params;
	final Context context;

	ChatDispatchTask(ChatMessageHandler owner, String fromUser, Map params, Context context) {
		this.owner = owner;
		this.fromUser = fromUser;
		this.params = params;
		this.context = context;
	}

	@Override
	public void run() {
		owner.refreshSession();
		LocalDao dao = new LocalDao();
		PublicAccountBean bean = dao.getAudistyle(fromUser);
		if (bean == null) {
			owner.sendInBackground(fromUser, params);
		} else {
			owner.updateAsync(params, bean);
			owner.pushUpdate(params, bean);
		}
		Intent chatIntent = new Intent();
		// The extra key comes from a string resource, and bean may be null here.
		chatIntent.putExtra(context.getString(R.string.common_dispacher), bean);
		chatIntent.setClass(context, AudistyleChatActivity.class);
		if (TApplication.loggedIn) {
			if (bean != null) {
				NotificationHelper nf = new NotificationHelper();
				nf.showNotificationSimple(context, 1, bean.getPublicName(),
						context.getString(R.string.notifacation_string), chatIntent, 0);
			}
		}
	}
}
