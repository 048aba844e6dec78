/*
 * Replaces the activity's selectedIds with the usernames of the group matched by keyword, read
 * from the local database; SelectContactsLoadTask in mode "1" then leaves those accounts out.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.database.LocalDao;

class ContactLoadRunnable implements Runnable {

	final SelectContactsActivity activity;
	final String keyword;

	ContactLoadRunnable(SelectContactsActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		activity.selectedIds = new ArrayList<String>();
		activity.selectedIds.addAll(new LocalDao().getGroupMemberUsernames(keyword));
	}
}
