/*
 * Stores and shows one outgoing message. It builds a list bean from the current user, marked as
 * mine with send status "0", a record for the local chat store, and a chat-list row. It then saves
 * both records, posts the bean and broadcasts the update action. The targetId argument is the
 * message body in all three.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.bean.SerializableStringBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 发送消息
 */
class SendMessageTask implements Runnable {

    final AudistyleChatActivity activity;
    final String targetId;
    final String contentType;
    final String mediaUrl;

    SendMessageTask(AudistyleChatActivity activity, String targetId, String contentType, String mediaUrl) {
        this.activity = activity;
        this.targetId = targetId;
        this.contentType = contentType;
        this.mediaUrl = mediaUrl;
    }

    @Override
    public void run() {

        ChatShowBean chatOrGroupShowBean = new ChatShowBean();
        chatOrGroupShowBean.setMine("1");
        chatOrGroupShowBean.setNick(TApplication.currentUser.getNickName());
        chatOrGroupShowBean.setMessage(targetId);
        chatOrGroupShowBean.setMessageType(contentType);
        chatOrGroupShowBean.setPortrait(TApplication.currentUser.getPortrait());
        chatOrGroupShowBean.setSendStatus("0");
        chatOrGroupShowBean.setUsername(TApplication.currentUser.getUserName());
        chatOrGroupShowBean.setUserNo(TApplication.currentUser.getUserNo());
        chatOrGroupShowBean.setSendTime(AppInfo.getCurrentTime());
        // The media url goes into imgNotes for an image with a non-empty url, for every voice
        // message and for type "7". Other types leave imgNotes unset.
        if ("image".equals(chatOrGroupShowBean.getMessageType()) && !TextUtils.isEmpty(mediaUrl)) {
            chatOrGroupShowBean.setImgNotes(mediaUrl);
        } else if ("voice".equals(chatOrGroupShowBean.getMessageType())) {
            chatOrGroupShowBean.setImgNotes(mediaUrl);
        } else if (String.valueOf(7).equals(chatOrGroupShowBean.getMessageType())) {
            chatOrGroupShowBean.setImgNotes(mediaUrl);
        }

        // The fields of this bean are the columns the local chat store reads back, so their
        // meaning must match the storage code.
        SerializableStringBean tempMessage = new SerializableStringBean();
        tempMessage.setUserNo(activity.audistyle.getUserNo());
        tempMessage.setName(activity.audistyle.getPublicName());
        tempMessage.setPortrait(TApplication.getCurrentUser().getPortrait());
        tempMessage.setMessage(targetId);
        tempMessage.setIsMine("1");
        tempMessage.setIsRead("1");
        tempMessage.setMessageType(contentType);
        tempMessage.setSendTime(chatOrGroupShowBean.getSendTime());
        tempMessage.setMessageNote(mediaUrl);
        tempMessage.setSendStatus("0");

        // The chat-list row reuses contact fields. Portrait and dixunNumber hold the account's
        // user number, email the body, department the send time, contactId the content type and
        // phoneNumber the account logo, with firstLetter "7" and index 0.
        ContactBean2 contactBean = new ContactBean2();
        contactBean.setPortrait(activity.audistyle.getUserNo());
        contactBean.setDixunNumber(activity.audistyle.getUserNo());
        contactBean.setRemarkName(activity.audistyle.getPublicName());
        contactBean.setUsername(activity.audistyle.getPublicName());
        contactBean.setFirstLetter("7");
        contactBean.setEmail(targetId);
        contactBean.setDepartment(chatOrGroupShowBean.getSendTime());
        contactBean.setContactId(contentType);
        contactBean.setIndex(0);
        contactBean.setPhoneNumber(activity.audistyle.getPublicLogo());

        LocalDao localDao = new LocalDao();
        // The message is saved before code 4 is posted, which is the outgoing case ChatHandler
        // appends and forwards for text types. The row is saved before the broadcast.
        localDao.saveAudistyleChatMessage(tempMessage);
        HandlerUtil.sendMessage(activity.handler, 4, chatOrGroupShowBean);
        localDao.saveChatListItem(contactBean);

        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.updateui");
        activity.sendBroadcast(intent);
    }
}
