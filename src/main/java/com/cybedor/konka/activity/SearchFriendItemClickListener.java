/*
 * Handles a tap on a search result in one of three ways. A username in selectedNames triggers
 * searchFriends. The current user's own entry opens member info with type 5, and any other entry
 * opens it with type 1. Both member info paths pass the username and the user number and finish
 * this screen.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class SearchFriendItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchFriendResultActivity activity;
	
	SearchFriendItemClickListener(SearchFriendResultActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		
		Bundle args = new Bundle();
		args.putString(activity.getString(R.string.intent_key_username),
				activity.searchResults.get(position).getUsername());
		// This check comes first, so a name in selectedNames never reaches the own-profile branch,
		// even when it is the current user.
		if (activity.selectedNames.contains(activity.searchResults.get(position).getUsername())){
			activity.searchFriends(activity.searchResults.get(position).getUsername());
		} else if (TApplication.currentUser.getUserName().equals(activity.searchResults.get(position).getUsername())) {
			args.putInt(activity.getString(R.string.intent_key_member_type),
					5);
			args.putString(activity.getString(R.string.intent_key_userno),activity.searchResults.get(position).getUserNo());

			IntentUtil.startActivityAndFinish(activity,
					MemberInfoActivity.class, args);

		} else {
			args.putString(activity.getString(R.string.intent_key_userno),activity.searchResults.get(position).getUserNo());
			args.putInt(activity.getString(R.string.intent_key_member_type),
					1);

			IntentUtil.startActivityAndFinish(activity,
					MemberInfoActivity.class, args);
		}

	}

}
