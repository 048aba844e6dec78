/*
 * Group chat screen built on ChatActivity. handleBroadcast reacts to chat-service broadcasts by
 * their action strings. It turns incoming group messages and member-join notices into ChatShowBean
 * objects posted to the handler with code 6. It also updates send status, leaves on group deletion
 * or removal, and renames the title. Outgoing text is sent to the service as a send_group_message
 * broadcast, while files and media go through upload tasks on TaskExecutor. Each broadcast's group
 * id is checked against TApplication.chatManager's current chat object id, so only the open
 * group's events reach this screen's list or title. setupStatusBar creates the message list and
 * adapter and then starts loading.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ChatAdapter2;
import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 群聊天（讨论组）
 *
 */
public class GroupChatActivity extends ChatActivity {

    ArrayList<String> memberIds;

    // 接收群消息
    private void saveGroupMessage(String content, String mediaType, String nick, String groupId, String portrait, String chatId, String username,
                                  String sign, String secret, String imgNotes) {
        // groupId must not be null. Messages for any group other than the open one are dropped
        // here.
        if (groupId.equals(TApplication.chatManager.getChatObjectId())) {
            ChatShowBean bean = new ChatShowBean();
            if (chatId != null)
                bean.setChatId(chatId);
            // "0" marks the message as not sent by this user; send status "1" is the same value
            // updateSendStatus uses on success.
            bean.setMine("0");
            bean.setPortrait(portrait);
            bean.setMessage(content);
            bean.setSendStatus("1");
            bean.setMessageType(mediaType);
            bean.setNick(nick);
            bean.setUsername(username);
            bean.setNoteName(sign);
            bean.setUserNo(secret);
            bean.setSendTime(AppInfo.getCurrentTime());
            // Only media types "3" and "2" carry note content; for other types imgNotes stays
            // unset.
            if ("3".equals(mediaType) || "2".equals(mediaType)) {
                bean.setImgNotes(imgNotes);
            }
            updateRemark(groupId);
            // Posted to the handler under code 6, the same code addGroupNotice uses.
            HandlerUtil.sendMessage(handler, 6, bean);
        }
    }

    /**
     * Builds a bean with only chat id, text and message type "20", with no sender, portrait or
     * time. For example, nick "Ann" gives "Ann" followed by the joined-group string.
     */
    private void addGroupNotice(String nick, String chatId) {
        ChatShowBean bean = new ChatShowBean();
        bean.setChatId(chatId);
        bean.setMessage(nick + getString(R.string.message_join_group));
        bean.setMessageType("20");

        HandlerUtil.sendMessage(handler, 6, bean);
    }

    /**
     * Runs SyncChatDataTask for the given group id on TaskExecutor; both the deletion and removal
     * broadcasts call it.
     */
    private void deleteLocalGroup(String groupId) {
        SyncChatDataTask task = new SyncChatDataTask(GroupChatActivity.this, groupId);
        TaskExecutor.execute(task);
    }

    /**
     * Starts LoadGroupChatTask on TaskExecutor; setupStatusBar calls it right after the adapter is
     * built.
     */
    private void showPhotoGrid() {
        LoadGroupChatTask task = new LoadGroupChatTask(GroupChatActivity.this);
        TaskExecutor.execute(task);
    }

    @Override
    protected void loadMessages(int offset, final boolean isLoadMore) {

        // A call made while loading is true is ignored. Because loading is set to isLoadMore, only
        // load-more requests block later calls; a first or refresh load leaves it false.
        if (loading) {
            return;
        }
        loading = isLoadMore;
        // Offset 0 passes the loading text; later offsets pass an empty string.
        String initMsg = offset == 0 ? GroupChatActivity.this.getString(R.string.loading) : "";
        GroupChatListLoader task = new GroupChatListLoader(GroupChatActivity.this, GroupChatActivity.this, initMsg, true, offset);
        TaskExecutor.execute(task);
        // The remark for the open chat is updated only on a non-paging load.
        if (!isLoadMore) {
            updateRemark(TApplication.chatManager.getChatObjectId());
        }

    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        // getAction() must not be null. At most one branch matches, and super.handleBroadcast
        // still runs afterwards for every intent.
        if (intent.getAction().equals("com.cybedor.konka.service.ChatService.getgroupmessage")) {
            String messageBody = intent.getStringExtra(getString(R.string.chat_message_content));
            String type = intent.getStringExtra(getString(R.string.chat_message_source));
            String nick = intent.getStringExtra(getString(R.string.chat_user_name));
            String groupId = intent.getStringExtra(getString(R.string.chat_user_jid));
            String portrait = intent.getStringExtra(getString(R.string.chat_item_portrait));
            String chatId = intent.getStringExtra(getString(R.string.chat_message_id));
            // The substance extra is read only for types "3" and "2"; other types pass an empty
            // string.
            saveGroupMessage(messageBody, type, nick, groupId, portrait, chatId, intent.getStringExtra(getString(R.string.chat_group_user_name)),
                    intent.getStringExtra(getString(R.string.key_nick)), intent.getStringExtra(getString(R.string.chat_user_id)),
                    ("3".equals(type) || "2".equals(type)) ? intent.getStringExtra(getString(R.string.chat_message_substance)) : "");
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.send_message_response")) {
            // A missing extra defaults to true, so it counts as success and sets status "1".
            // Failure sets "2" and shows a toast.
            boolean isSuccess = intent.getBooleanExtra(getString(R.string.message_status), true);
            if (isSuccess) {
                updateSendStatus("1");
            } else {
                updateSendStatus("2");
                ToastUtil.show(GroupChatActivity.this, getString(R.string.send_message_service_fail));
            }
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.destroygroupnotice")) {
            // Local group data is deleted, this screen finishes, and MessageActivity is opened.
            deleteLocalGroup(intent.getStringExtra(getString(R.string.chat_group_id)));
            finish();
            ToastUtil.show(GroupChatActivity.this, getString(R.string.room_has_been_delete));
            IntentUtil.startActivity(GroupChatActivity.this, MessageActivity.class);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.removednotice")) {
            deleteLocalGroup(intent.getStringExtra(getString(R.string.chat_group_id)));
            ToastUtil.show(GroupChatActivity.this, getString(R.string.group_been_kicked));
            IntentUtil.startActivity(GroupChatActivity.this, MessageActivity.class);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.downloadfinish")) {
            // Defaults to true; the adapter is refreshed only on success.
            boolean isSuccess = intent.getBooleanExtra(getString(R.string.chat_call_state), true);
            if (isSuccess) {
                chatAdapter.notifyDataSetChanged();
            }
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.groupnamechange")) {
            String groupId = intent.getStringExtra(getString(R.string.chat_group_id));
            String roomName = intent.getStringExtra(getString(R.string.chat_group_name));
            // groupId must not be null. The new name is stored in chatManager first, and the title
            // then reads it back.
            if(groupId.equals(TApplication.chatManager.getChatObjectId())){
            	 TApplication.chatManager.setChatObjectNick(roomName);
                 titleView.setTitle(TApplication.chatManager.getChatObjectNick());
            }           
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.groupmemberadd")) {
            String nick = intent.getStringExtra(getString(R.string.chat_group_member));
            String chatId = intent.getStringExtra(getString(R.string.chat_message_id));
            String groupId = intent.getStringExtra(getString(R.string.chat_group_id));
            // Join notices for other groups are ignored; groupId must not be null.
            if(groupId.equals(TApplication.chatManager.getChatObjectId())){
            	addGroupNotice(nick, chatId);
            }
        }
        super.handleBroadcast(context, intent);
    }

    @Override
    protected void sendFileWithType(String sourceFilePath, int sendType, final int requestCode) {
        UploadFileTask task = new UploadFileTask(GroupChatActivity.this, sourceFilePath, sendType, requestCode);
        TaskExecutor.execute(task);
    }

    @Override
    protected void sendMessage(String message, String mediaType) {
        // Plain sends carry an empty content id.
        broadcastSendMessage(message, mediaType, "");
    }

    @Override
    protected void sendMediaFile(String sourceFilePath, String clipFilePath, int sendType, final int requestCode) {
        CopyAndUploadTask task = new CopyAndUploadTask(GroupChatActivity.this, sourceFilePath, clipFilePath, sendType, requestCode);
        TaskExecutor.execute(task);
    }

    @Override
    protected void broadcastSendMessage(String message, String mediaType, String contentId) {
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.send_group_message");
        intent.putExtra(getString(R.string.intent_message_body), message);
        intent.putExtra(getString(R.string.intent_message_type), mediaType);
        if ("3".equals(mediaType) || "2".equals(mediaType))
            intent.putExtra(getString(R.string.intent_key_imgnote), contentId);
        intent.putExtra(getString(R.string.intent_message_position), chatMode);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    protected void sendMessageTask(String message, String mediaType, String groupId, final String id) {
        // 启动发送消息任务
        SendGroupMessageTask task = new SendGroupMessageTask(GroupChatActivity.this, message, mediaType, groupId, id);
        TaskExecutor.execute(task);
    }

    @Override
    protected void setupStatusBar() {
        // A fresh list and adapter are created before showPhotoGrid, so loading starts with an
        // empty list.
        messages = new ArrayList<ChatShowBean>();
        chatAdapter = new ChatAdapter2(GroupChatActivity.this, messages, true);
        showPhotoGrid();
    }

    @Override
    protected void initTitleRightButton() {
        // 右边按钮
        titleView.setRightButton(R.drawable.post_btn_more, new OpenGroupInfoListener(GroupChatActivity.this));
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Request code 32 with RESULT_OK closes this chat; the base class still receives every
        // result.
        if (requestCode == 32 && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
