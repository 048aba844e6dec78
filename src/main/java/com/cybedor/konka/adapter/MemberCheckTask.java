/*
 * Decides how to open an answer author's profile. fetchData reads the author from the local friend
 * store by user number and wraps the result in a map under a string key. onDataSuccess reads it
 * back and calls MemberAdapter.openMemberInfo, passing either the friend's own number and type or
 * the answer's user number with a fixed category.
 */
package com.cybedor.konka.adapter;

import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

import java.util.HashMap;

class MemberCheckTask extends DataTask {
	final AnswerBean item;
	final MemberAdapter host;

	MemberCheckTask(MemberAdapter host, AnswerBean item) {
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
		// An empty username sends the answer's user number instead of the friend's own number and
		// type. The category is "6" when both the author and the current user have employee flag
		// "1", else "5"; openMemberInfo maps these to types 9 and 1.
		if (TextUtils.isEmpty(bean.getUsername())) {
			if (item.getEmployeeFlag().equals("1") && TApplication.getCurrentUser().getEmployeeFlag().equals("1")) {
				host.openMemberInfo(item.getUserNo(), "6");
			} else {
				host.openMemberInfo(item.getUserNo(), "5");
			}
		} else {
			host.openMemberInfo(bean.getDiverNo(), bean.getMemberType());
		}
	}

	@Override
	public DataResponse fetchData() {
		MemberInfoBean bean;
		HashMap<String, MemberInfoBean> map;

		bean = new LocalDao().getFriendByUserNo(item.getUserNo());
		map = new HashMap<String, MemberInfoBean>();
		map.put(host.context.getString(R.string.key_friend_bean), bean);
		return newResponse(true, "", map);
	}

	@Override
	public void onDataFailure(DataResponse response) {
	}
}
