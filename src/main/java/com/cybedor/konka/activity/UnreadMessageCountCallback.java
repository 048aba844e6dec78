package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

import java.util.ArrayList;

/**
 * Sums the unread counts of all conversations in the local database and shows the total on the
 * main screen's badge.
 */
class UnreadMessageCountCallback extends DataTask {

	final MainActivity activity;

	UnreadMessageCountCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public DataResponse fetchData() {
		ArrayList<ContactBean2> chats = new LocalDao().getChatList();
		int count = 0;
		for (int i = 0; i < chats.size(); i++) {
			count += chats.get(i).getIndex();
		}
		return newResponse(true, "", count);
	}

	@Override
	public void onDataSuccess(DataResponse result) {
		activity.newMessageCount = (Integer) result.getData();
		activity.refreshBadge();
	}

	@Override
	public void onDataFailure(DataResponse result) {
	}
}
