package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

/**
 * Reads the number of unread friend requests from the local database and shows it on the main
 * screen's badge.
 */
class NewFriendCountCallback extends DataTask {

	final MainActivity activity;

	NewFriendCountCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public DataResponse fetchData() {
		return newResponse(true, "", new LocalDao().getUnreadNewFriendCount());
	}

	@Override
	public void onDataSuccess(DataResponse result) {
		// The count is stored before refreshBadge runs. onDataFailure leaves the previous count
		// and badge as they were.
		activity.newFriendCount = (Integer) result.getData();
		activity.refreshBadge();
	}

	@Override
	public void onDataFailure(DataResponse result) {
	}
}
