package com.cybedor.konka.activity;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;

import java.util.ArrayList;

/**
 * Silently fetches the user's roster from the server and stores it in the local database, then
 * lets the main screen recount its friend badge.
 */
class FriendInfoCallback extends ProgressTask {

	final MainActivity activity;

	FriendInfoCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ResponseBean fetchResult() {
		ResponseBean result = new ContactApi().getMyRosters(TApplication.currentUser.getUserName(), null, null, null, null);
		// Status "10000" is the only status that writes the roster; any other status leaves the
		// local friend table untouched.
		if ("10000".equals(result.getStatus())) {
			new LocalDao().saveFriends((ArrayList<ContactBean3>) result.getObject());
		}
		return result;
	}

	@Override
	public void onSuccess(ResponseBean result) {
		// Recounting after the save lets the badge reflect the stored roster.
		activity.refreshContacts();
	}

	/**
	 * A failed sync is silent; the old local friend list and badge stay.
	 */
	@Override
	public void onFailure(ResponseBean result) {
	}
}
