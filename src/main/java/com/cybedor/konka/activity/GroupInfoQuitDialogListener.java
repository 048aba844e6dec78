/*
 * When the exit is confirmed, closes this dialog first and then opens the screen's clear dialog as
 * the next step.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

/**
 * 点击确认退出群聊聊的事件监听器
 */
class GroupInfoQuitDialogListener implements DialogClickListener {

    final ChatGroupInfo groupInfo;

    GroupInfoQuitDialogListener(ChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object value) {
        dialog.dismiss();;
        groupInfo.showClearDialog();
    }
}
