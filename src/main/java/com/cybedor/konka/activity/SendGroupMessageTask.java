/*
 * Records an outgoing group message and shows it. It builds a GroupChatBean from the current user
 * and the shared chatManager and inserts it locally. It then posts a ChatShowBean to the chat
 * screen's handler as code 4, saves a chat-list row built in a ContactBean2 and broadcasts an
 * updateui intent. The constructor's fileUrl is stored as the message type, fileName as the send
 * status, and extra as the image note.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.bean.GroupChatBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.HandlerUtil;

class SendGroupMessageTask implements Runnable {
    final GroupChatActivity activity;
    final String content;
    final String fileUrl;
    final String fileName;
    final String extra;

    SendGroupMessageTask(GroupChatActivity activity, String content, String fileUrl, String fileName, String extra) {
        this.activity = activity;
        this.content = content;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.extra = extra;
    }

    @Override
    public void run() {
        GroupChatBean chatBean = new GroupChatBean();
        chatBean.setChatMessage(content);
        // Sender fields on the stored message are the current user's; the group fields below come
        // from chatManager.
        chatBean.setChatObjectId(TApplication.currentUser.getUserId());
        chatBean.setChatObjectNick(TApplication.currentUser.getNickName());
        chatBean.setChatObjectUsername(TApplication.currentUser.getUserName());
        chatBean.setChatObjectPortrait(TApplication.currentUser.getPortrait());
        chatBean.setMessageType(fileUrl);
        chatBean.setIsMine("1");
        chatBean.setIsRead("1");
        // The chat bubble below copies this send time.
        chatBean.setSendTime(AppInfo.getCurrentTime());
        chatBean.setSendStatus(fileName);
        chatBean.setChatObjectDixunNum(TApplication.currentUser.getUserNo());
        chatBean.setChatGroupId(TApplication.chatManager.getChatObjectId());
        chatBean.setChatGroupName(TApplication.chatManager.getChatObjectUsername());
        chatBean.setChatGroupPortrait(TApplication.chatManager.getPortrait());
        chatBean.setEncryptedChatObjectPortrait(extra);

        // The chat-list row carries its values in ContactBean2 setters. Portrait and dixunNumber
        // both hold the chat object id, firstLetter holds the chat type, email the content,
        // department the time, contactId the message type and jobTitle the sender's number.
        ContactBean2 rb = new ContactBean2();
        rb.setPortrait(TApplication.chatManager.getChatObjectId());
        rb.setDixunNumber(TApplication.chatManager.getChatObjectId());
        rb.setRemarkName(TApplication.chatManager.getChatObjectNick());
        rb.setUsername(TApplication.chatManager.getChatObjectUsername());
        rb.setFirstLetter(TApplication.chatManager.getChatType());
        rb.setEmail(content);
        // This time comes from a separate call to getCurrentTime, so it can differ slightly from
        // the message's send time.
        rb.setDepartment(AppInfo.getCurrentTime());
        rb.setContactId(fileUrl);
        rb.setIndex(0);
        rb.setPhoneNumber(TApplication.chatManager.getPortrait());
        rb.setJobTitle(TApplication.currentUser.getUserNo());

        LocalDao dao = new LocalDao();
        String id = dao.insertChatGroupMessage(chatBean);

        ChatShowBean showBean = new ChatShowBean();
        // If the insert returns a null id, the bubble has no chat id but is still shown.
        if (id != null) {
            showBean.setChatId(id);
        }
        showBean.setMine("1");
        showBean.setMessage(content);// 发送的消息
        showBean.setMessageType(fileUrl);// 消息类型
        showBean.setPortrait(TApplication.currentUser.getPortrait());// 发送者的头像
        // The bubble always starts with send status "0", independent of the fileName stored as the
        // bean's send status.
        showBean.setSendStatus("0");// 发送成功标志
        showBean.setNick(TApplication.currentUser.getNickName());
        showBean.setUsername(TApplication.currentUser.getUserName());
        showBean.setUserNo(TApplication.currentUser.getUserNo());// 点讯号
        showBean.setSendTime(chatBean.getSendTime()); // 发送消息的时间

        // For type "3" the note is set only when extra is non-empty. Type "2" takes extra even
        // when it is empty, and other types get no note.
        if ("3".equals(showBean.getMessageType()) && !TextUtils.isEmpty(extra)) {
            showBean.setImgNotes(extra);
        } else if ("2".equals(showBean.getMessageType())) {
            showBean.setImgNotes(extra);// 图片备注
        }

        // The bubble is posted before the chat-list row is saved and the broadcast sent.
        HandlerUtil.sendMessage(activity.handler, 4, showBean);

        dao.saveChatListItem(rb);

        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.updateui");
        activity.sendBroadcast(intent);
    }
}
