/*
 * Looks up a friend locally by username and opens the member detail screen with a display type
 * derived from the member type, then finishes this screen. When the local record has a username,
 * its diver number is passed as the user number.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.IntentUtil;

class SearchFriendMemberRunnable implements Runnable {
	
	final SearchFriendResultActivity activity;
	final String userId;
	
	SearchFriendMemberRunnable(SearchFriendResultActivity activity, String userId){
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	public void run() {
		MemberInfoBean user = new LocalDao().getFriendByUsername(userId);
		Bundle args = new Bundle();
		args.putString(activity.getString(R.string.intent_key_username), userId);
		// A null username is treated as no local record; then only the username and type 2 are
		// passed.
		if (user.getUsername() != null) {
			args.putString(activity.getString(R.string.intent_key_userno), user.getDiverNo());
			if (user.getMemberType() != null) {
				// Mapping: "4" gives 8, "2" gives 6, "3" gives 7 and "1" gives 2. A null type also
				// gives 2, while an unknown string such as "9" puts no type. RockManMemberRunnable
				// gives 1 in the null cases instead.
				if ("4".equals(user.getMemberType())) {
					args.putInt(activity.getString(R.string.intent_key_member_type),
							8);

				} else if ("2".equals(user.getMemberType())) {
					args.putInt(activity.getString(R.string.intent_key_member_type),
							6);

				} else if ("3".equals(user.getMemberType())) {
					args.putInt(activity.getString(R.string.intent_key_member_type),
							7);

				} else if ("1".equals(user.getMemberType())) {
					args.putInt(activity.getString(R.string.intent_key_member_type),
							2);
				}
			} else {
				args.putInt(activity.getString(R.string.intent_key_member_type),
						2);
			}

		} else {
			args.putInt(activity.getString(R.string.intent_key_member_type),
					2);
		}

		IntentUtil.startActivityAndFinish(activity,
				MemberInfoActivity.class, args);

	}

}
