/*
 * Adds the current user to the activity's group through RoomApi under ProgressTask. On success it
 * broadcasts an intent to the chat service with the group id, reloads the group info and shows a
 * success toast. On failure it shows the response's info text.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class JoinGroupTask extends ProgressTask {
    final GroupInfoActivity activity;

    JoinGroupTask(GroupInfoActivity activity, Context context, String message, boolean canceled) {
        super(context, message, canceled);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        RoomApi api = new RoomApi();
        return api.addRoomMember(activity.groupId, TApplication.currentUser.getUserNo());
    }

    @Override
    public void onSuccess(ResponseBean response) {
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.startgrouplisenter");
        // The extra key comes from a string resource given by its numeric id, so the receiver must
        // read it with that same resource.
        intent.putExtra(activity.getString(2131427608), activity.groupId);
        activity.sendBroadcast(intent);

        // 刷新界面
        activity.fetchGroupInfo();
        ToastUtil.show(activity, activity.getString(R.string.base_add_success));
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
    }
}
