/*
 * Stores an incoming one-to-one chat message and announces it inside the app. The Smack message's
 * body, subject and properties are copied into a ChatBean marked as received (isMine "0") and
 * sent, the bean is inserted through LocalDao, and the returned row id travels on a getmessage
 * broadcast along with the sender details. The insert comes before the broadcast so the id exists
 * when receivers look it up.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ChatBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

import org.jivesoftware.smack.packet.Message;

class ChatMessageBroadcastTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final Message chatMessage;
    final String isRead;

    ChatMessageBroadcastTask(ChatDispatcher chatDispatcher, Message chatMessage, String isRead) {
        this.chatDispatcher = chatDispatcher;
        this.chatMessage = chatMessage;
        this.isRead = isRead;
    }

    public void run() {
        ChatBean chatMsg = new ChatBean();
        chatMsg.setChatMessage(chatMessage.getBody());
        // From "1001@host/res", the part before the last "/" ("1001@host") is the chat object id
        // and the part before the last "@" ("1001") is the number; an address lacking "/" or "@"
        // makes substring throw.
        chatMsg.setChatObjectId(chatMessage.getFrom().substring(0, chatMessage.getFrom().lastIndexOf("/")));
        chatMsg.setChatObjectUsername((String) chatMessage.getProperty("username"));
        chatMsg.setChatObjectDixunNum(chatMessage.getFrom().substring(0, chatMessage.getFrom().lastIndexOf("@")));
        chatMsg.setEmployeeFlag((String) chatMessage.getProperty("c_employee_flag"));
        chatMsg.setIsMine("0");
        chatMsg.setIsRead(isRead);
        chatMsg.setMessageType(chatMessage.getSubject());
        // Only subjects "3" and "2" carry a content property, stored as the message note; other
        // types leave the note unset.
        if ("3".equals(chatMsg.getMessageType()) || "2".equals(chatMsg.getMessageType())) {
            chatMsg.setMessageNote((String) chatMessage.getProperty("content"));
        }
        chatMsg.setPortrait((String) chatMessage.getProperty("chat_object_portrait"));
        // Subject "5" selects CODE_TWO and every other subject CODE_ONE; a message without a
        // subject throws here, since equals is called on null.
        if (chatMsg.getMessageType().equals("5")) {
            chatMsg.setMessageSource(ChatBean.CODE_TWO);
        } else {
            chatMsg.setMessageSource(ChatBean.CODE_ONE);
        }
        chatMsg.setChatObjectNick((String) chatMessage.getProperty("chat_object_nick"));
        chatMsg.setSendStatus("1");
        chatMsg.setSendTime((String) chatMessage.getProperty("send_time"));
        LocalDao localDao = new LocalDao();
        // The row id returned by the insert is the key receivers use to find the stored message.
        String chatMessageId = localDao.insertChatMessage(chatMsg);
        Intent getMsgIntent = new Intent();
        getMsgIntent.setAction("com.cybedor.konka.service.ChatService.getmessage");
        getMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_id), chatMessageId);
        getMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_content), chatMessage.getBody());
        // Same "3"/"2" rule as the bean above, so the broadcast carries the content exactly when
        // the row does.
        if (chatMessage.getSubject().equals("3") || chatMessage.getSubject().equals("2")) {
            getMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_substance), (String) chatMessage.getProperty("content"));
        }
        getMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_user_id), chatMessage.getFrom().substring(0, chatMessage.getFrom().lastIndexOf("@")));
        getMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_source), chatMessage.getSubject());
        getMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_user_name), (String) chatMessage.getProperty("username"));
        getMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_user_jid), chatMessage.getFrom().substring(0, chatMessage.getFrom().lastIndexOf("/")));
        getMsgIntent.putExtra(TApplication.appContext.getString(R.string.key_name), (String) chatMessage.getProperty("chat_object_nick"));
        getMsgIntent.putExtra(TApplication.appContext.getString(R.string.key_icon), (String) chatMessage.getProperty("chat_object_portrait"));
        // setPackage limits delivery to receivers in this app's own package.
        getMsgIntent.setPackage(TApplication.appContext.getPackageName());
        TApplication.appContext.sendBroadcast(getMsgIntent);
    }
}
