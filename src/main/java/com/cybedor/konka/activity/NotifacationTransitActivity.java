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
    
    /**
     * sessionId is the session title extra, passed on to NotifyTransitRunnable.
     */
    private void handleNotification(String sessionId) {
        CrashLogger.log("notification == >");
        TaskExecutor.execute(new NotifyTransitRunnable(this,sessionId));
    }
    
    private void setupStatusBar() {
        // Only types "1" and "2" do anything; any other value, or no type, leaves this activity
        // open with nothing shown.
        if (messageType != null) {
            if ("1".equals(messageType)) {
                handleNotification(sessionTitle);
            } else if ("2".equals(messageType)) {
                // Replaces the shared global chat target that other screens read; it is saved
                // before GroupChatActivity starts.
                TApplication.chatObjectInfo = null;
                TApplication.chatObjectInfo = new ChatObjectInfoBean();
                TApplication.chatObjectInfo.setChatObjectId(senderId);
                // The extras are stored in crossed fields (the icon as nick, the title as
                // username, the sender name as portrait); the receiving side relies on this
                // mapping.
                TApplication.chatObjectInfo.setChatObjectNick(senderIcon);
                TApplication.chatObjectInfo.setChatObjectUsername(sessionTitle);
                TApplication.chatObjectInfo.setPortrait(senderName);
                TApplication.chatObjectInfo.setChatType("2");
                TApplication.chatObjectInfo.setChatObjectDixunNumber(messageId);
                TApplication.chatObjectInfo.setExtraOne(messageTime);
                UserSettingsStore.saveUserSettings(TApplication.chatObjectInfo);
                CrashLogger.log("\u6b64\u523b\u7684id" + TApplication.chatObjectInfo.getChatObjectId());
                Bundle bundle = new Bundle();
                bundle.putBoolean(getString(R.string.bundle_has_message), true);
                IntentUtil.startActivityWithBundle(this, GroupChatActivity.class, bundle);
            }
            
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contracts_search;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Runs from initData, so it depends on onAfterSetup having read the extras before init.
        setupStatusBar();
    }

    @Override
    protected void initListeners() {
    }
    
    @Override
    protected void onAfterSetup() {
        Intent intent = getIntent();
        sessionTitle = intent.getStringExtra(getString(R.string.session_title));
        senderId = intent.getStringExtra(getString(R.string.session_senderid));
        senderIcon = intent.getStringExtra(getString(R.string.session_icon));
        senderName = intent.getStringExtra(getString(R.string.session_sendername));
        messageType = intent.getStringExtra(getString(R.string.session_type));
        messageId = intent.getStringExtra(getString(R.string.session_messageid));
        messageTime = intent.getStringExtra(getString(R.string.session_messagetime));
    }
    
}
