/*
 * Handles the result of a group lookup posted with what code 2, whose message object is a map
 * holding the looked-up group and the searched group id. If the found group has an empty id, the
 * group screen opens for the searched id with false; otherwise it opens for the found group's id
 * with true. Other codes are ignored.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupInfoBean;

import java.util.HashMap;

class NearGroupHandler extends Handler {

    final NearGroupActivity activity;

    NearGroupHandler(NearGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 2:
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                GroupInfoBean groupInfoBean = (GroupInfoBean) map.get(activity.getString(R.string.param_object));
                if (TextUtils.isEmpty(groupInfoBean.getId())) {
                    activity.openGroupInfo(map.get(activity.getString(R.string.param_group_id)).toString(), false);
                } else {
                    activity.openGroupInfo(groupInfoBean.getId(), true);
                }
                break;

            default:
                break;
        }
    }
}
