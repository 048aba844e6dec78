/*
 * Deletes a chat object's group, messages, group members, chat-list entry and new-friend row from
 * the local database, then sends an updateui broadcast with no extras.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

class ChatUiRefreshTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String chatObjectId;

    ChatUiRefreshTask(ChatDispatcher chatDispatcher, String chatObjectId) {
        this.chatDispatcher = chatDispatcher;
        this.chatObjectId = chatObjectId;
    }

    public void run() {
        LocalDao localDao = new LocalDao();
        localDao.deleteGroup(chatObjectId);
        localDao.deleteChat(chatObjectId);
        localDao.deleteGroupMembers(chatObjectId);
        localDao.deleteChatList(chatObjectId);
        localDao.deleteNewFriendByJid(chatObjectId);
        // The broadcast is built only after all five deletes return, so a receiver that reloads
        // from the database sees the rows already gone.
        Intent uiIntent = new Intent();
        uiIntent.setAction("com.cybedor.konka.service.ChatService.updateui");
        uiIntent.setPackage(TApplication.appContext.getPackageName());
        TApplication.appContext.sendBroadcast(uiIntent);
    }
}
