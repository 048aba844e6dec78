/*
 * Decides how to open a topic author's profile. fetchData loads the author from the local friend
 * store by user id into a map under a string key. onDataSuccess reads the map back and calls
 * TopicAdapter2.openMemberInfo, passing either the friend's own number and type or the topic's
 * user id with a fixed category.
 */
package com.cybedor.konka.adapter;

import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

import java.util.HashMap;

class TopicCheckTask extends DataTask {
	final QuestionBean item;
	final TopicAdapter2 host;

	TopicCheckTask(TopicAdapter2 host, QuestionBean item) {
		super();
		this.host = host;
		this.item = item;
	}

	@Override
	public void onDataSuccess(DataResponse response) {
		HashMap<String, MemberInfoBean> map;
		MemberInfoBean bean;

		map = (HashMap<String, MemberInfoBean>) response.getData();
		bean = map.get(host.context.getString(R.string.key_friend_bean));
		// An empty username sends the topic's user id. The category is "6" when both the author
		// and the current user have employee flag "1", else "5"; these map to types 9 and 1.
		if (TextUtils.isEmpty(bean.getUsername())) {
			if (item.getEmployeeFlag().equals("1") && TApplication.getCurrentUser().getEmployeeFlag().equals("1")) {
				host.openMemberInfo(item.getUserId(), "6");
			} else {
				host.openMemberInfo(item.getUserId(), "5");
			}
		} else {
			host.openMemberInfo(bean.getDiverNo(), bean.getMemberType());
		}
	}

	@Override
	public DataResponse fetchData() {
		MemberInfoBean bean;
		HashMap<String, MemberInfoBean> map;

		bean = new LocalDao().getFriendByUserNo(item.getUserId());
		map = new HashMap<String, MemberInfoBean>();
		map.put(host.context.getString(R.string.key_friend_bean), bean);
		return newResponse(true, "", map);
	}

	@Override
	public void onDataFailure(DataResponse response) {
	}
}
