/*
 * Stores an incoming group chat message and announces it with a getgroupmessage broadcast. The
 * group id comes from the sender address, and the group name and portrait come from the cached
 * maps when a name is cached for that group, otherwise from the message properties. The sending
 * member is taken from the address resource, and its note name is looked up in the local friend
 * table, saved on the row and sent as the nick extra.
 */
package com.cybedor.konka.chat;

import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.GroupChatBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DateUtils;

import java.util.HashMap;

import org.jivesoftware.smack.packet.Message;

class GroupMessageBroadcastTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final Message chatMessage;
    final HashMap groupNames;
    final HashMap groupPortraits;

    GroupMessageBroadcastTask(ChatDispatcher chatDispatcher, Message chatMessage, HashMap groupNames, HashMap groupPortraits) {
        this.chatDispatcher = chatDispatcher;
        this.chatMessage = chatMessage;
        this.groupNames = groupNames;
        this.groupPortraits = groupPortraits;
    }

    public void run() {
        GroupChatBean groupChatMsg = new GroupChatBean();
        String groupJid = chatMessage.getFrom().substring(0, chatMessage.getFrom().lastIndexOf("@"));
        groupChatMsg.setChatGroupId(groupJid);
        // Name and portrait always come from the same source, chosen by whether a non-empty name
        // is cached for this group; the cached portrait passes through DateUtils.cleanValue first.
        if (!TextUtils.isEmpty((String) groupNames.get(groupJid))) {
            groupChatMsg.setChatGroupName((String) groupNames.get(groupJid));
            groupChatMsg.setChatGroupPortrait(DateUtils.cleanValue((String) groupPortraits.get(groupJid)));
        } else {
            groupChatMsg.setChatGroupName((String) chatMessage.getProperty("chat_group_name"));
            groupChatMsg.setChatGroupPortrait((String) chatMessage.getProperty("chat_group_portrait"));
        }
        groupChatMsg.setChatMessage(chatMessage.getBody());
        // The text after the last "/" ("1001" above) is the sending member, used for both the
        // object id and the number; with no "/" lastIndexOf gives -1 and the whole address is
        // used.
        groupChatMsg.setChatObjectId(chatMessage.getFrom().substring(chatMessage.getFrom().lastIndexOf("/") + 1, chatMessage.getFrom().length()));
        groupChatMsg.setChatObjectNick((String) chatMessage.getProperty("chat_object_nick"));
        groupChatMsg.setChatObjectPortrait((String) chatMessage.getProperty("chat_object_portrait"));
        groupChatMsg.setChatObjectUsername((String) chatMessage.getProperty("username"));
        groupChatMsg.setChatObjectDixunNum(chatMessage.getFrom().substring(chatMessage.getFrom().lastIndexOf("/") + 1, chatMessage.getFrom().length()));
        groupChatMsg.setIsMine("0");
        groupChatMsg.setIsRead("1");
        groupChatMsg.setMessageType(chatMessage.getSubject());
        groupChatMsg.setSendStatus("1");
        groupChatMsg.setSendTime((String) chatMessage.getProperty("send_time"));
        // For subjects "3" and "2" the content property is stored in the field set by
        // setEncryptedChatObjectPortrait.
        if ("3".equals(groupChatMsg.getMessageType()) || "2".equals(groupChatMsg.getMessageType())) {
            groupChatMsg.setEncryptedChatObjectPortrait((String) chatMessage.getProperty("content"));
        }
        LocalDao localDao = new LocalDao();
        // The note name looked up here is both stored on the row and sent as the nick extra below.
        String nickname = localDao.getFriendByUsername(groupChatMsg.getChatObjectUsername()).getNoteName();
        groupChatMsg.setNoteName(nickname);
        // The insert returns the row id that the broadcast carries, so it must come before the
        // intent is built.
        String chatMessageId = localDao.insertChatGroupMessage(groupChatMsg);
        Intent getGroupMsgIntent = new Intent();
        getGroupMsgIntent.setAction("com.cybedor.konka.service.ChatService.getgroupmessage");
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_id), chatMessageId);
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_content), chatMessage.getBody());
        if (chatMessage.getSubject().equals("3") || chatMessage.getSubject().equals("2")) {
            getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_substance), (String) chatMessage.getProperty("content"));
        }
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_message_source), chatMessage.getSubject());
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.key_nick), nickname);
        // Here the user-jid extra carries the bare group id and user-id the sending member,
        // whereas the one-to-one broadcast fills both with the sender.
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_user_jid), groupJid);
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_user_name), (String) chatMessage.getProperty("chat_object_nick"));
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_item_portrait), (String) chatMessage.getProperty("chat_object_portrait"));
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_group_user_name), (String) chatMessage.getProperty("username"));
        getGroupMsgIntent.putExtra(TApplication.appContext.getString(R.string.chat_user_id), chatMessage.getFrom().substring(chatMessage.getFrom().lastIndexOf("/") + 1, chatMessage.getFrom().length()));
        getGroupMsgIntent.setPackage(TApplication.appContext.getPackageName());
        TApplication.appContext.sendBroadcast(getGroupMsgIntent);
    }
}
