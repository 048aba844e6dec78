/*
 * Looks up a stored friend record for a user id and, once the result comes back, asks the chat
 * adapter to open member details. fetchData puts the id and the found record into one map, and
 * onDataSuccess reads both back with the same two string-resource keys, so those keys must match.
 * An empty username falls back to the raw id with the constant "5"; otherwise the username and
 * member type are used.
 */
package com.cybedor.konka.adapter;

import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

import java.util.HashMap;

/**
 * 异步获取用户信息
 * 
 */
class AccountLoginTask extends DataTask {
	final ChatAdapter2 adapter;
	final String url;// fromUid

	AccountLoginTask(ChatAdapter2 chatadapter, String s) {
		super();
		this.adapter = chatadapter;
		url = s;
	}

	@Override
	public void onDataSuccess(DataResponse dataresponse) {

		HashMap hashmap = (HashMap) dataresponse.getData();
		MemberInfoBean staffinfobean = (MemberInfoBean) hashmap.get(adapter.context.getString(R.string.task_data_key_friend));
		if (TextUtils.isEmpty(staffinfobean.getUsername())) {
			adapter.openMemberInfo(hashmap.get(adapter.context.getString(R.string.task_data_key_fromuid)).toString(), "5");
		} else {
			adapter.openMemberInfo(staffinfobean.getUsername(), staffinfobean.getMemberType());
		}
		return;
	}

	@Override
	public DataResponse fetchData() {
		HashMap hashmap = new HashMap();
		
		hashmap.put(adapter.context.getString(R.string.task_data_key_fromuid), url);
		MemberInfoBean friend = new LocalDao().getFriendByUsername(url);
		
		hashmap.put(adapter.context.getString(R.string.task_data_key_friend), friend);
		
		return newResponse(true, "", hashmap);
	}

	@Override
	public void onDataFailure(DataResponse dataresponse) {
		// A failed lookup is dropped and nothing opens.
		return;
	}

}
