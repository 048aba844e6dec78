/*
 * Loads group details in two ways: a local lookup through fetchData and a remote room request
 * through fetchResult.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.PreloadTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 加载群信息，获取本地群信息
 */
class GroupInfoLoadTask extends PreloadTask {

    final ChatGroupInfo groupInfo;
    
    GroupInfoLoadTask(ChatGroupInfo groupInfo) {
        super();
        this.groupInfo = groupInfo;
    }

    @Override
    public ResponseBean fetchResult() {
        return new RoomApi().getRoomInfo(groupInfo.groupId);
    }

    @Override
    public void onSuccess(ResponseBean bean) {
        // Only the remote result is stored in groupInfo.group, which GroupInfoClickListener reads;
        // the local copy is shown in onDataSuccess but not stored.
        groupInfo.group = (GroupInfoBean) bean.getObject();
        groupInfo.showGroupInfo(groupInfo.group);
    }

    @Override
    public void onDataSuccess(DataResponse response) {
        GroupInfoBean group = (GroupInfoBean) response.getData();
        groupInfo.showGroupInfo(group);
    }

    @Override
    public DataResponse fetchData() {
        LocalDao localDao = new LocalDao();
        GroupInfoBean group = localDao.getGroup(groupInfo.groupId);
        // The local group is wrapped as a successful response with empty info text.
        return newResponse(true, "", group);
    }

    @Override
    public void onFailure(ResponseBean bean) {
        // A failed remote request shows the server's info text as a notice.
        ToastUtil.show(groupInfo, bean.getInfo());
    }
}
