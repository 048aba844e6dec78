/*
 * Saves a new group portrait and broadcasts it with the group id. When the group is the chat held
 * in TApplication.chatManager, that shared object also takes the portrait and is saved through
 * UserSettingsStore.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

class GroupPortraitUpdateTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String groupJid;
    final String newPortrait;

    GroupPortraitUpdateTask(ChatDispatcher chatDispatcher, String groupJid, String newPortrait) {
        this.chatDispatcher = chatDispatcher;
        this.groupJid = groupJid;
        this.newPortrait = newPortrait;
    }

    public void run() {
        new LocalDao().updateGroupPortrait(groupJid, newPortrait);
        // The null check guards getChatObjectId; a group other than the current chat object only
        // gets the database update and the broadcast.
        if (TApplication.chatManager != null && groupJid.equals(TApplication.chatManager.getChatObjectId())) {
            TApplication.chatManager.setPortrait(newPortrait);
            UserSettingsStore.saveUserSettings(TApplication.chatManager);
        }
        Intent portraitIntent = new Intent();
        portraitIntent.putExtra(TApplication.appContext.getString(R.string.chat_group_id), groupJid);
        portraitIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_root), newPortrait);
        portraitIntent.setAction("com.cybedor.konka.service.ChatService.updatagroupportrait.notice");
        portraitIntent.setPackage(TApplication.appContext.getPackageName());
        TApplication.appContext.sendBroadcast(portraitIntent);
    }
}
