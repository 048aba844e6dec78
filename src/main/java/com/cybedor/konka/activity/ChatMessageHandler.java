/*
 * Applies work posted to the chat screen's handler on that handler's thread, chosen by message
 * code: loaded history, an outgoing message, an incoming message, an upload result, an emoji panel
 * refresh, or a list redraw that scrolls to the end.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;

import java.util.ArrayList;

/**
 * 消息处理
 */
class ChatMessageHandler extends Handler {

    final ChatActivity chatActivity;

    ChatMessageHandler(ChatActivity chatActivity) {
        super();
        this.chatActivity = chatActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 3:
            ArrayList<ChatShowBean> array = (ArrayList<ChatShowBean>) message.obj;
            chatActivity.onMessagesLoaded(message.arg1, message.arg2, array);
            break;
        // Code 4 is what ChatSendMessageTask posts after storing a message. The message is shown
        // first, and only types "22", "1" and "14" are then handed to sendMessage; any other type
        // is just appended here.
        case 4:
            ChatShowBean sentMessage = (ChatShowBean) message.obj;
            chatActivity.appendMessage(sentMessage);
            if ("22".equals(sentMessage.getMessageType())
                    || "1".equals(sentMessage.getMessageType())
                    || "14".equals(sentMessage.getMessageType())) {
                chatActivity.sendMessage(sentMessage.getMessage(), sentMessage.getMessageType());
            }
            break;
        case 6:
            ChatShowBean receivedMessage = (ChatShowBean) message.obj;
            chatActivity.appendMessage(receivedMessage);
            // While a remark is in use the title keeps it; otherwise the title follows the nick of
            // the current chat target.
            if (!chatActivity.useRemark) {
                chatActivity.titleView.setTitle(TApplication.chatManager.getChatObjectNick());
            }
            break;
        case 9:
            ResponseBean uploadResult = (ResponseBean) message.obj;
            chatActivity.handleUploadResult(uploadResult, message.arg1, message.arg2);
            break;
        case 18:
            chatActivity.faceView.refresh();
            break;
        case 41:
            chatActivity.chatAdapter.notifyDataSetChanged();
            ListView listView = chatActivity.listView.getRefreshableView();
            // Selecting the position equal to the message count moves the list to its end after
            // the redraw.
            listView.setSelection(chatActivity.messages.size());
            break;
        default:
            break;
        }
    }
}
