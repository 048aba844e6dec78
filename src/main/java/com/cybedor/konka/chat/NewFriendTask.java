/*
 * Records an incoming friend request once. It looks up the new-friend type from the message body
 * and the bare sender address. Only when no row exists does it save a UserBean built from the
 * message, with signature "5" and fixed extra flags, and broadcast getnewfriend. A request whose
 * row already exists is ignored, with no save and no broadcast.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

import org.jivesoftware.smack.packet.Message;

class NewFriendTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final Message message;

    NewFriendTask(ChatDispatcher chatDispatcher, Message message) {
        this.chatDispatcher = chatDispatcher;
        this.message = message;
    }

    public void run() {
        LocalDao localDao = new LocalDao();
        // The bare sender is the part before the last "/", e.g. "1001@host" from "1001@host/res".
        String existingType = localDao.getNewFriendType(message.getBody(), message.getFrom().substring(0, message.getFrom().lastIndexOf("/")));
        if (existingType == null) {
            UserBean newFriend = new UserBean();
            newFriend.setDisplayName(message.getBody());
            newFriend.setNick((String) message.getProperty("chat_object_nick"));
            newFriend.setPortrait((String) message.getProperty("chat_object_portrait"));
            newFriend.setSignature("5");
            newFriend.setUsername((String) message.getProperty("username"));
            // The portrait property is stored through setSex and group_name through setRealName.
            newFriend.setSex((String) message.getProperty("portrait"));
            newFriend.setExtraThird("0");
            newFriend.setExtraFirst("0");
            newFriend.setRealName((String) message.getProperty("group_name"));
            newFriend.setExtraSecond("1");
            // userNo is the part before the last "@", "1001" in the example above.
            newFriend.setUserNo(message.getFrom().substring(0, message.getFrom().lastIndexOf("@")));
            newFriend.setEmployeeFlag("0");
            localDao.saveNewFriend(newFriend);
            Intent friendAddIntent = new Intent();
            friendAddIntent.setAction("com.cybedor.konka.contanttab.getnewfriend");
            friendAddIntent.setPackage(TApplication.appContext.getPackageName());
            TApplication.appContext.sendBroadcast(friendAddIntent);
        }
    }
}
