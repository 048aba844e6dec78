/*
 * Looks up the JID's stored friend type in the local database and, depending on it, either starts
 * an update task or posts a message with the shared group name and portrait maps.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.database.LocalDao;

class AddFriendTask
implements Runnable {
    final ChatService service;
    final String jid;

    AddFriendTask(ChatService chatService, String jid) {
        this.service = chatService;
        this.jid = jid;
    }

    @Override
    public void run() {
        LocalDao localDao = new LocalDao();
        // The local part is everything before the last "@"; for example, "u1@host" gives "u1", and
        // a JID without "@" makes substring throw. A null result starts an update, "4" posts with
        // flag 0, and any other value does nothing.
        String friendType = localDao.findNewFriendType(this.jid, this.jid.substring(0, this.jid.lastIndexOf("@")), "4");
        if (friendType == null) {
            this.service.chatDataStore.startUpdateTask(this.jid);
        } else if (friendType.equals("4")) {
            this.service.chatDataStore.postMessageWithExtras(this.jid, this.jid.substring(0, this.jid.lastIndexOf("@")), 0, ChatService.groupNames, ChatService.groupPortraits);
        }
    }
}
