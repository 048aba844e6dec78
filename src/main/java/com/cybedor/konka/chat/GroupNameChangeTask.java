/*
 * Renames a group locally in both the chat list and the group table, then broadcasts
 * groupnamechange with the group id and new name. Both updates finish before the broadcast is
 * sent, so a receiver reading either table gets the new name.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

class GroupNameChangeTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String groupJid;
    final String newGroupName;

    GroupNameChangeTask(ChatDispatcher chatDispatcher, String groupJid, String newGroupName) {
        this.chatDispatcher = chatDispatcher;
        this.groupJid = groupJid;
        this.newGroupName = newGroupName;
    }

    public void run() {
        LocalDao localDao = new LocalDao();
        // The chat-list title and the group record are stored separately, so both must be updated
        // to keep them in step.
        localDao.updateChatListNick(groupJid, newGroupName);
        localDao.updateGroupName(groupJid, newGroupName);
        Intent groupNameIntent = new Intent();
        groupNameIntent.putExtra(TApplication.appContext.getString(R.string.chat_group_id), groupJid);
        groupNameIntent.putExtra(TApplication.appContext.getString(R.string.chat_group_name), newGroupName);
        groupNameIntent.setAction("com.cybedor.konka.service.ChatService.groupnamechange");
        groupNameIntent.setPackage(TApplication.appContext.getPackageName());
        TApplication.appContext.sendBroadcast(groupNameIntent);
    }
}
