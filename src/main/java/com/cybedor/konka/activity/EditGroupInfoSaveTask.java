package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * Uploads the group avatar behind a progress dialog; on success the returned object is stored as
 * the new head.
 */
class EditGroupInfoSaveTask extends ProgressTask {
    final EditGroupInfoActivity activity;
    final String groupName;

    EditGroupInfoSaveTask(EditGroupInfoActivity editgroupinfoactivity, Context context, String s, boolean flag, String s1) {
        super(context, s, flag);
        activity = editgroupinfoactivity;
        groupName = s1;
    }

    @Override
    public ResponseBean fetchResult() {
        return (new RoomApi()).updateRoomPortrait(activity.groupId, groupName);
    }

    @Override
    public void onSuccess(ResponseBean v1) {
        // The avatar is only refreshed after a successful upload; a failure shows the server
        // message and keeps the old head.
        activity.groupPortraitUrl = v1.getObject().toString();
        activity.loadGroupInfo();
    }

    @Override
    public void onFailure(ResponseBean v1) {
        ToastUtil.show(activity, v1.getInfo());
    }
}
