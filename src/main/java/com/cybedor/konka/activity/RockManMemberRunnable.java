/*
 * Looks up a friend locally by username and builds the arguments for the member detail screen,
 * with a display type derived from the member type. It then opens that screen and finishes this
 * one.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.IntentUtil;

class RockManMemberRunnable implements Runnable {
	
	final RockManActivity activity;
	final String userId;
	
	RockManMemberRunnable(RockManActivity activity,String userId){
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	public void run() {
		
		// The result is used without a null check, so the lookup must return an object even when
		// no friend matches; a missing friend then shows up as a null username.
		MemberInfoBean user = new LocalDao().getFriendByUsername(userId);

		Bundle args = new Bundle();
		args.putString(activity.getString(R.string.intent_key_username), userId);

		// 按会员类型确定详情页的显示类型
		if (user.getUsername() != null) {
			if (user.getMemberType() != null) {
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
						1);
			}

		} else {
			args.putInt(activity.getString(R.string.intent_key_member_type),
					1);
		}

		IntentUtil.startActivityAndFinish(activity, MemberInfoActivity.class,
				args);
	}

}
