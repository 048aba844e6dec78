/*
 * Records a member-joined notice as a group chat message of type "20" and broadcasts
 * groupmemberadd with the new row id. The chatGroupId argument is used as the member text, joined
 * to a localized suffix and also sent as the member extra, while summary is stored and sent as the
 * group id.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupChatBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

class GroupMemberAddNotifier implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String chatGroupId;
    final String summary;

    GroupMemberAddNotifier(ChatDispatcher chatDispatcher, String chatGroupId, String summary) {
        this.chatDispatcher = chatDispatcher;
        this.chatGroupId = chatGroupId;
        this.summary = summary;
    }

    public void run() {
        GroupChatBean chatGroupBean = new GroupChatBean();
        chatGroupBean.setChatMessage(chatGroupId + TApplication.appContext.getString(R.string.chat_group_add_member));
        chatGroupBean.setMessageType("20");
        chatGroupBean.setChatGroupId(summary);
        LocalDao localDao = new LocalDao();
        // The insert returns the message id that the broadcast carries, so it has to run before
        // the intent is filled.
        String iMid = localDao.insertChatGroupMessage(chatGroupBean);
        Intent i = new Intent();
        i.setAction("com.cybedor.konka.service.ChatService.groupmemberadd");
        i.putExtra(TApplication.appContext.getString(R.string.chat_group_member), chatGroupId);
        i.putExtra(TApplication.appContext.getString(R.string.chat_message_id), iMid);
        i.putExtra(TApplication.appContext.getString(R.string.chat_group_id), summary);
        i.setPackage(TApplication.appContext.getPackageName());
        TApplication.appContext.sendBroadcast(i);
    }
}
