/*
 * Turns an accepted friend request into a first chat entry. If the new-friend row for the sender
 * has type "3", the value FriendRequestTask writes, it builds a Smack message announcing the
 * friendship and a ContactBean3 record from that row. Both are handed back to the dispatcher: the
 * record through postChatRecord and the message to receiveMessage as chat source "3". Any other
 * type, or no row at all, does nothing.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;

import java.util.HashMap;

import org.jivesoftware.smack.packet.Message;

class IncomingFriendMessageTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String fromJid;
    final HashMap groupNames;
    final HashMap groupPortraits;

    IncomingFriendMessageTask(ChatDispatcher chatDispatcher, String fromJid, HashMap groupNames, HashMap groupPortraits) {
        this.chatDispatcher = chatDispatcher;
        this.fromJid = fromJid;
        this.groupNames = groupNames;
        this.groupPortraits = groupPortraits;
    }

    public void run() {
        LocalDao localDao = new LocalDao();
        // Both lookups key on the full jid and the part before its last "@"; "1001@host" gives
        // "1001".
        String newFriendType = localDao.getNewFriendType(fromJid, fromJid.substring(0, fromJid.lastIndexOf("@")));
        if (newFriendType != null && "3".equals(newFriendType)) {
            UserBean newFriend = localDao.getNewFriend(fromJid, fromJid.substring(0, fromJid.lastIndexOf("@")));
            Message newMessage = new Message();
            newMessage.setBody(newFriend.getNick() + TApplication.appContext.getString(R.string.chat_friend_add));
            newMessage.setFrom(fromJid);
            // Subject "1" and the properties set here are the keys MessageReceiveTask reads for
            // source "3".
            newMessage.setSubject("1");
            newMessage.setProperty("send_time", AppInfo.getCurrentTime());
            newMessage.setProperty("chat_object_portrait", newFriend.getPortrait());
            newMessage.setProperty("chat_object_nick", newFriend.getNick());
            newMessage.setProperty("username", newFriend.getUsername());
            newMessage.setProperty("c_employee_flag", newFriend.getEmployeeFlag());
            ContactBean3 userReference = new ContactBean3();
            userReference.setAccount(newFriend.getUsername());
            userReference.setNickName(newFriend.getNick());
            userReference.setUserJid(fromJid);
            userReference.setPortrait(newFriend.getPortrait());
            userReference.setState("1");
            userReference.setUserNo(fromJid.substring(0, fromJid.lastIndexOf("@")));
            // Both calls only hand tasks to TaskExecutor and return; this run does not wait for
            // either to finish.
            chatDispatcher.postChatRecord(userReference);
            // The two maps are passed on unchanged; this task never reads them.
            chatDispatcher.receiveMessage(newMessage, "3", groupNames, groupPortraits);
        }
    }
}
