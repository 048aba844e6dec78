/*
 * Deletes the group's local messages and chat list entry but keeps the group and member records,
 * then posts code 4 so GroupInfoMessageHandler ends the progress and marks the screen changed.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.CancellableTask;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 退出群聊
 */
class GroupInfoExitTask extends CancellableTask {

    final ChatGroupInfo groupInfo;
    
    GroupInfoExitTask(ChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void run() {
        super.run();
        
        LocalDao dao = new LocalDao();
        dao.deleteChatMessages(groupInfo.groupId);
        dao.deleteChatList(groupInfo.groupId);
        HandlerUtil.sendMessage(groupInfo.handler, 4);
    }
}
