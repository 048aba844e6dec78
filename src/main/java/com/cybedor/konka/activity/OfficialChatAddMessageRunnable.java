/*
 * Stores one robot chat message through the activity's chat service, saving the message first and
 * then updating the chat list with it.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.RobotChatBean;

class OfficialChatAddMessageRunnable implements Runnable{

    final OfficialChatActivity activity;
    final RobotChatBean message;

    OfficialChatAddMessageRunnable(OfficialChatActivity activity, RobotChatBean message){
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.chatService.saveChatMessage(message);
        activity.chatService.updateChatList(message);
    }
}
