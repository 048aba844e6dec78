/*
 * Loads group details for GroupInfoActivity through PreloadTask. fetchData returns the group held
 * by groupController when fromType is 1, and fetchResult asks RoomApi for the room info. Each
 * success path stores the bean in activity.groupInfo and calls refreshViews. A remote failure
 * shows the response's info text as a toast.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.PreloadTask;
import com.cybedor.konka.util.ToastUtil;

class GroupInfoLoader extends PreloadTask {
    final GroupInfoActivity activity;

    GroupInfoLoader(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        RoomApi api = new RoomApi();
        ResponseBean rb = api.getRoomInfo(activity.groupId);
        return rb;
    }

    @Override
    public void onSuccess(ResponseBean response) {
        activity.groupInfo = (GroupInfoBean) response.getObject();
        activity.refreshViews();
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
    }

    @Override
    public void onDataSuccess(DataResponse response) {
        activity.groupInfo = (GroupInfoBean) response.getData();
        activity.refreshViews();
    }

    @Override
    public DataResponse fetchData() {
        if (activity.fromType == 1) {
            return newResponse(true, "", activity.groupController.getGroup(activity.groupId));
        }
        // Any fromType other than 1 returns null instead of a response.
        return null;
    }
}
