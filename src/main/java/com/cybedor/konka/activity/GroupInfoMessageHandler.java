/*
 * Applies results on the group info screen's thread. Code 3 passes the removal response from
 * GroupInfoLoadThread to onDeleteGroupResult. Code 4, from GroupInfoExitTask, closes the progress,
 * sets hasChanged and an OK result, and shows a notice.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;

/**
 * 群信息消息处理器
 */
class GroupInfoMessageHandler extends Handler {

    final ChatGroupInfo groupInfo;

    GroupInfoMessageHandler(ChatGroupInfo groupInfo) {
        super();
        this.groupInfo = groupInfo;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 3:
            groupInfo.onDeleteGroupResult((ResponseBean) message.obj);
            break;
        case 4:
            DialogUtil.dismissProgress();
            groupInfo.hasChanged = true;
            groupInfo.setResult(Activity.RESULT_OK);
            ToastUtil.show(groupInfo, groupInfo.getString(R.string.friendopvry));
            break;
        }
        // Every code, handled or not, is also passed on to the base handler.
        super.handleMessage(message);
    }
}
