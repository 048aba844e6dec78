/*
 * Marks a stored new-friend entry as state "3". When result is 0, it turns that entry into a
 * verification message with subject "1" and a ContactBean3 record with state "1". The record goes
 * to ChatDispatcher.postChatRecord and the message to receiveMessage together with the extras and
 * options maps. Any other result leaves only the database update.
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

/**
 * Marks a friend entry with state "3" and, when the result is 0, hands a
 * verification message for it to the dispatcher.
 */
class SendChatMessageTask implements Runnable {

    final ChatDispatcher owner;
    final String jid;
    final String sessionId;
    final int result;
    final HashMap extras;
    final HashMap options;

    SendChatMessageTask(ChatDispatcher dispatcher, String friendJid, String session, int resultCode, HashMap extraMap,
            HashMap optionMap) {
        owner = dispatcher;
        jid = friendJid;
        sessionId = session;
        result = resultCode;
        extras = extraMap;
        options = optionMap;
    }

    @Override
    public void run() {
        LocalDao dao = new LocalDao();
        // This update runs for every result, before the result check.
        dao.updateNewFriendType(jid, sessionId, "3");
        if (result == 0) {
            // Reads the entry back after the update. It must exist, because user is dereferenced
            // without a null check.
            UserBean user = dao.getNewFriend(jid, sessionId);
            Message message = new Message();
            message.setBody(user.getNick() + TApplication.appContext.getString(R.string.user_verify));
            // From is the friend's JID rather than the current user's, so the message is
            // attributed to the friend.
            message.setFrom(jid);
            message.setSubject("1");
            message.setProperty("send_time", AppInfo.getCurrentTime());
            message.setProperty("chat_object_portrait", user.getPortrait());
            message.setProperty("chat_object_nick", user.getNick());
            message.setProperty("username", user.getUsername());
            message.setProperty("c_employee_flag", user.getEmployeeFlag());
            ContactBean3 record = new ContactBean3();
            record.setAccount(user.getUsername());
            record.setNickName(user.getNick());
            record.setPortrait(user.getPortrait());
            record.setUserJid(jid);
            // The record's userNo holds the session id, not a user number from the entry.
            record.setUserNo(sessionId);
            record.setState("1");
            // The record is posted before the message is handed on, and both go through the same
            // dispatcher.
            owner.postChatRecord(record);
            owner.receiveMessage(message, "3", extras, options);
        }
    }
}
