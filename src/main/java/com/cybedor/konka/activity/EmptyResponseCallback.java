package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.database.LocalDao;

import java.util.ArrayList;

/**
 * Sums the unread counts of the stored conversations and announces the total with the
 * new-message broadcast, so every open hub updates its badge.
 */
class EmptyResponseCallback implements Runnable {

	final MainActivity activity;

	EmptyResponseCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ContactBean2> chats = new LocalDao().getChatList();
		// Each conversation's getIndex is added as its unread count: 2, 0 and 5 give 7. No
		// conversations broadcast 0.
		int count = 0;
		for (int i = 0; i < chats.size(); i++) {
			count += chats.get(i).getIndex();
		}
		Intent intent = new Intent();
		// The extra key is read from a string resource, so receivers must read the same key.
		intent.putExtra(activity.getString(R.string.totalNumber), count);
		intent.setAction("com.cybedor.konka.messagetab.newmessagetips");
		activity.sendBroadcast(intent);
	}
}
