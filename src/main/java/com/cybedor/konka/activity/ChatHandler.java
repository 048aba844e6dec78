/*
 * Handles message events on the chat screen's handler. Code 4 is an outgoing message: it is
 * appended to the list and, for text types, forwarded to the account. Code 6 is an incoming
 * message and is only appended.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.bean.LocationBean2;

class ChatHandler extends Handler {

    final AudistyleChatActivity activity;

    ChatHandler(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 4:
                // 发送信息
                ChatShowBean chatShowBean = (ChatShowBean) msg.obj;
                activity.appendMessage(chatShowBean);

                // 发送给公众号
                if ("text".equals(chatShowBean
                        .getMessageType())
                        || "14".equals(chatShowBean
                                .getMessageType())) {

                    LocationBean2 messageInfo = activity.buildMessage("text",
                            chatShowBean.getMessage(), "");
                    activity.sendMessage(messageInfo);
                }

                break;
            case 6:
                ChatShowBean receivedMessage = (ChatShowBean) msg.obj;
                activity.appendMessage(receivedMessage);
                break;
            default:
                break;
        }
    }
}
