/*
 * Asks the robot API for a reply using the room id and the activity's target and owner names and
 * icons. The returned RobotChatBean is added to the chat through appendMessage, and failure only
 * shows the server's message.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.RobotApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.RobotChatBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 发送消息并获取回复
 */
class OfficialChatLoadTask extends ProgressTask {

    final OfficialChatActivity activity;
    final String roomId;

    OfficialChatLoadTask(OfficialChatActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public ResponseBean fetchResult() {
        RobotApi api = new RobotApi();

        return api.askRobot(roomId, activity.targetId, activity.targetName, activity.ownerIcon, activity.targetIcon, activity.ownerName);

    }

    @Override
    public void onSuccess(ResponseBean data) {

        RobotChatBean chat = (RobotChatBean) data.getObject();
        activity.appendMessage(chat, true);
    }

    @Override
    public void onFailure(ResponseBean data) {
        ToastUtil.show(activity, data.getInfo());
    }
}
