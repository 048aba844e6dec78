/*
 * Resolves a tapped nearby member into the arguments for opening the member screen. fetchData puts
 * the member's username, the key and the matching local friend record into one map, and
 * onDataSuccess reads that map back to call openMemberInfo. Failures are ignored.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

import java.util.HashMap;

class NearPeopleDetailTask extends DataTask {

    final NearPeopleActivity activity;
    final MemberInfoBean member;
    final String key;

    NearPeopleDetailTask(NearPeopleActivity activity, MemberInfoBean member, String key) {
        this.activity = activity;
        this.member = member;
        this.key = key;
    }

    @Override
    public void onDataSuccess(DataResponse result) {
        HashMap<String, Object> map = (HashMap<String, Object>) result.getData();
        MemberInfoBean memberInfo = (MemberInfoBean) map.get(activity.getString(R.string.param_object));
        // When the friend record's username is empty, the jid and the member's own username are
        // passed with type "6" if both the current user and the member have employee flag "1", and
        // with "5" otherwise. A non-empty username makes the record's own username and member type
        // go through instead.
        if (TextUtils.isEmpty(memberInfo.getUsername())) {
            if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag()) && "1".equals(member.getEmployeeFlag())) {
                activity.openMemberInfo(map.get(activity.getString(R.string.param_jid)).toString(),
                        map.get(activity.getString(R.string.param_joinType)).toString(), "6");
            } else {
                activity.openMemberInfo(map.get(activity.getString(R.string.param_jid)).toString(),
                        map.get(activity.getString(R.string.param_joinType)).toString(), "5");
            }
        } else {
            activity.openMemberInfo(map.get(activity.getString(R.string.param_jid)).toString(),
                    memberInfo.getUsername(), memberInfo.getMemberType());
        }

    }

    @Override
    public DataResponse fetchData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The member's username is stored under the joinType key, and onDataSuccess reads it back
        // from there as the second openMemberInfo argument.
        map.put(activity.getString(R.string.param_joinType), member.getUsername());
        map.put(activity.getString(R.string.param_jid), key);
        map.put(activity.getString(R.string.param_object), activity.dataManager.getFriendByUsername(member.getUsername()));
        return newResponse(true, "", map);
    }

    @Override
    public void onDataFailure(DataResponse result) {
    }
}
