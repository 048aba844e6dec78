/*
 * Main-thread handler for results posted by the rock screen's worker runnables. Message 1 carries
 * a map with a looked-up member and the key used for the lookup, and opens member info. A message
 * whose what equals activity.shakeCount carries the shake search response.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.ResponseBean;

/**
 * 异步加载
 */
class RockHandler extends Handler {
	
	final RockActivity activity;
	
	RockHandler(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (1 == msg.what) {
			
			HashMap<String, Object> map = (HashMap<String, Object>)msg.obj;
			MemberInfoBean user = (MemberInfoBean) map.get(activity
					.getString(R.string.extra_user));
			// When the member has no username, the key stored in the same map is passed instead,
			// together with false.
			if (TextUtils.isEmpty(user.getUsername())) {
				activity.openMemberInfo(map.get(activity.getString(2131428280)).toString(),false);
			} else {
				activity.openMemberInfo(user.getUsername(),true);
			}
		}

		// This is a separate if rather than an else, so when shakeCount is 1 a single message
		// would match both branches.
		if (activity.shakeCount== msg.what) {
			activity.handleRockResult((ResponseBean) msg.obj);
		}
	}

}
