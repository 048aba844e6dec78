/*
 * Acts as a pass-through screen opened from a chat notification. onAfterSetup reads the chat
 * extras, and initData routes on the chat type using those fields. Type "1" hands the chat object
 * id extra to NotifyTransitRunnable on TaskExecutor. Type "2" replaces the shared
 * TApplication.chatManager with a new ChatObjectInfoBean built from the extras, saves it and opens
 * GroupChatActivity with a has-message flag. A missing or other type does nothing, and the screen
 * has no views or listeners of its own.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.IntentUtil;

public class NotifacationTransitActivity extends BaseActivity {
    
    private String sessionTitle;
    String senderId;
    String senderIcon;
    String senderName;
    private String messageType;
    String messageId;
    String messageTime;
    
    private void handleNotification(String sessionId) {
        CrashLogger.trace("notification == >");
        TaskExecutor.execute(new NotifyTransitRunnable(this,sessionId));
    }
    
    private void setupStatusBar() {
        // A null or unrecognised type ends the method without any action.
        if (messageType != null) {
            if ("1".equals(messageType)) {
                handleNotification(sessionTitle);
            } else if ("2".equals(messageType)) {
                TApplication.chatManager = null;
                TApplication.chatManager = new ChatObjectInfoBean();
                // The fields go into the bean as written: senderId becomes the object id,
                // senderIcon the nick, sessionTitle the username, senderName the portrait,
                // messageId the number, and messageTime extra one. The chat type is fixed at "2".
                TApplication.chatManager.setChatObjectId(senderId);
                TApplication.chatManager.setChatObjectNick(senderIcon);
                TApplication.chatManager.setChatObjectUsername(sessionTitle);
                TApplication.chatManager.setPortrait(senderName);
                TApplication.chatManager.setChatType("2");
                TApplication.chatManager.setChatObjectDixunNumber(messageId);
                TApplication.chatManager.setExtraOne(messageTime);
                // Saved before GroupChatActivity is started.
                UserSettingsStore.saveUserSettings(TApplication.chatManager);
                CrashLogger.trace("\u6b64\u523b\u7684id" + TApplication.chatManager.getChatObjectId());
                Bundle bundle = new Bundle();
                bundle.putBoolean(getString(R.string.bundle_has_message), true);
                IntentUtil.startActivityWithBundle(this, GroupChatActivity.class, bundle);
            }
            
        }
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the contacts search layout without looking up any of its views.
        return R.layout.activity_contracts_search;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        setupStatusBar();
    }

    @Override
    protected void initListeners() {
    }
    
    @Override
    protected void onAfterSetup() {
        // Any missing extra leaves its field null. Only messageType is null-checked before use.
        Intent intent = getIntent();
        sessionTitle = intent.getStringExtra(getString(R.string.chat_object_id));
        senderId = intent.getStringExtra(getString(R.string.chat_object_support_id));
        senderIcon = intent.getStringExtra(getString(R.string.chat_object_nick));
        senderName = intent.getStringExtra(getString(R.string.chat_object_portrait));
        messageType = intent.getStringExtra(getString(R.string.chat_type));
        messageId = intent.getStringExtra(getString(R.string.conversation_id));
        messageTime = intent.getStringExtra(getString(R.string.session_messagetime));
    }
    
}
