/*
 * Runnable that marks the chat entry with the given id as read in the local store. It then
 * broadcasts the chat service's update-UI action so registered receivers can refresh.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.database.LocalDao;

class DeleteMessageTask implements Runnable {

    final AudistyleChatActivity activity;
    final String messageId;

    DeleteMessageTask(AudistyleChatActivity activity, String messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        LocalDao localDao = new LocalDao();
        localDao.markChatRead(messageId);

        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.updateui");
        activity.sendBroadcast(intent);
    }
}
