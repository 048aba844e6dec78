/*
 * Builds the contact picker's list from local friends. Friends of type "2" are dropped, then
 * activity.mode picks a second filter, and the friends that pass are appended to activity.contacts
 * before the adapter rebuilds its index and redraws.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

class SelectContactsLoadTask extends DataTask {
	final SelectContactsActivity activity;

	SelectContactsLoadTask(SelectContactsActivity activity, Context context, String msg, boolean cancelable) {
		super(context, msg, cancelable);
		this.activity = activity;
	}

	@Override
	public void onDataSuccess(DataResponse result) {
		activity.adapter.rebuildIndex();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onDataFailure(DataResponse result) {
	}

	@Override
	public DataResponse fetchData() {
		List<ContactBean3> temps = new LocalDao().getFriends();
		List<ContactBean3> friends = new ArrayList<ContactBean3>();
		for (int i = 0; i < temps.size(); i++) {
			if (!temps.get(i).getType().equals("2")) {
				friends.add(temps.get(i));
			}
		}
		// Mode "0" keeps friends other than targetId whose allowRecommend is "1"; mode "1" keeps
		// friends not in selectedIds; any other mode adds nobody.
		if ("0".equals(activity.mode)) {
			for (int i = 0; i < friends.size(); i++) {
				if (!activity.targetId.equals(friends.get(i).getAccount())) {
					if ("1".equals(friends.get(i).getAllowRecommend())) {
						activity.contacts.add(friends.get(i));
					}
				}
			}
		} else if ("1".equals(activity.mode)) {
			for (int i = 0; i < friends.size(); i++) {
				if (activity.selectedIds.contains(friends.get(i).getAccount())) {
				} else {
					activity.contacts.add(friends.get(i));
				}
			}
		}
		// Entries are appended to contacts without clearing it first.
		return newResponse(true, "", activity.contacts);
	}
}
