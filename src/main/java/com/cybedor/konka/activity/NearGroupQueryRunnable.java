/*
 * Looks up a group by keyword through the activity's data manager. It posts the result to the
 * activity's handler as message 2, in a map with the keyword under the group-id key and the lookup
 * result under the object key.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.util.HandlerUtil;

import java.util.HashMap;

class NearGroupQueryRunnable implements Runnable {

    final NearGroupActivity activity;
    final String keyword;

    NearGroupQueryRunnable(NearGroupActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        GroupInfoBean group = new GroupInfoBean();
        group = activity.dataManager.getGroup(keyword);
        map.put(activity.getString(R.string.param_group_id), keyword);
        map.put(activity.getString(R.string.param_object), group);
        HandlerUtil.sendMessage(activity.handler, 2, map);
    }
}
