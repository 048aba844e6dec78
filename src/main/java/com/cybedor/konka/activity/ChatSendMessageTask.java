/*
 * Records an outgoing chat message locally and hands it to the chat screen. It builds a stored
 * ChatBean and a chat-list ContactBean2 from the shared chat manager and the current user, then
 * inserts the message. Next it posts a display bean with code 4 to the activity's handler. Only
 * when messages are visible does it also save the list entry and broadcast an update.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.bean.ChatBean;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.HandlerUtil;

class ChatSendMessageTask implements Runnable {

    final ChatActivity chatActivity;
    final String text;
    final String userName;
    final String groupId;
    final String remark;

    ChatSendMessageTask(ChatActivity chatActivity, String text,
            String userName, String groupId, String remark) {
        this.chatActivity = chatActivity;
        this.text = text;
        this.userName = userName;
        this.groupId = groupId;
        this.remark = remark;
    }

    @Override
    public void run() {
        ChatBean message = new ChatBean();
        message.setChatMessage(text);
        message.setChatObjectId(TApplication.chatManager.getChatObjectId());
        message.setChatObjectNick(TApplication.chatManager.getChatObjectNick());
        message.setChatObjectUsername(TApplication.chatManager.getChatObjectUsername());
        message.setPortrait(TApplication.currentUser.getPortrait());
        message.setIsMine("1");
        // The userName argument is stored as the message type, and groupId as the send status.
        message.setMessageType(userName);
        message.setIsRead("1");
        message.setSendTime(AppInfo.getCurrentTime());
        message.setSendStatus(groupId);
        message.setMessageSource(ChatBean.CODE_ONE);
        message.setMessageNote(remark);
        message.setChatObjectDixunNum(TApplication.chatManager.getChatObjectDixunNumber());
        message.setMessageNote(remark);

        // The chat list entry reuses contact fields as slots: email holds the last text,
        // department the time, contact id the type, job title the number and sort letter the
        // employee flag.
        ContactBean2 chat = new ContactBean2();
        chat.setPortrait(TApplication.chatManager.getChatObjectId());
        chat.setDixunNumber(TApplication.chatManager.getChatObjectId());
        chat.setRemarkName(TApplication.chatManager.getChatObjectNick());
        chat.setUsername(TApplication.chatManager.getChatObjectUsername());
        chat.setFirstLetter(TApplication.chatManager.getChatType());
        chat.setEmail(text);
        chat.setDepartment(AppInfo.getCurrentTime());
        chat.setContactId(userName);
        chat.setIndex(0);
        chat.setPhoneNumber(TApplication.chatManager.getPortrait());
        chat.setJobTitle(TApplication.chatManager.getChatObjectDixunNumber());
        chat.setSortLetter(TApplication.chatManager.getExtraOne());
        if (!TextUtils.isEmpty(TApplication.chatManager.getChatObjectNote())) {
            chat.setName(TApplication.chatManager.getChatObjectNote());
        }
        LocalDao dao = new LocalDao();
        // The display bean gets the stored row id only when the insert returns one; otherwise its
        // chat id stays unset.
        String id = dao.insertChatMessage(message);
        ChatShowBean chatShowBean = new ChatShowBean();
        if (id != null) {
            chatShowBean.setChatId(id);
        }
        chatShowBean.setMine("1");
        chatShowBean.setNick(TApplication.currentUser.getNickName());
        chatShowBean.setMessage(text);
        chatShowBean.setMessageType(userName);
        chatShowBean.setPortrait(TApplication.currentUser.getPortrait());
        // The displayed copy always starts with send status "0", whatever was stored as send
        // status above.
        chatShowBean.setSendStatus("0");
        chatShowBean.setUsername(TApplication.currentUser.getUserName());
        chatShowBean.setUserNo(TApplication.currentUser.getUserNo());
        // Reusing the stored send time keeps the row and the bubble on the same timestamp; the
        // list entry's time comes from a separate clock read.
        chatShowBean.setSendTime(message.getSendTime());
        // Type "3" gets image notes only when the remark is non-empty, while type "2" always
        // copies the remark. So "3" with "" leaves the notes unset, and "2" with "" sets them to
        // "".
        if ("3".equals(chatShowBean.getMessageType())
                && !TextUtils.isEmpty(remark)) {
            chatShowBean.setImgNotes(remark);
        } else if ("2".equals(chatShowBean.getMessageType())) {
            chatShowBean.setImgNotes(remark);
        }
        // Posting happens before the visibility check, so the bubble is added even when the list
        // entry is not saved.
        HandlerUtil.sendMessage(chatActivity.handler, 4, chatShowBean);

        if (chatActivity.messageVisible) {
            dao.saveChatListItem(chat);
            Intent intent = new Intent();
            intent.setAction("com.cybedor.konka.service.ChatService.updateui");
            chatActivity.sendBroadcast(intent);
        }
    }
}
