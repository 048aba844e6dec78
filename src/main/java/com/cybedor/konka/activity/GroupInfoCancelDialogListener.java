/*
 * Only closes the exit confirmation when the user cancels; no group data is changed.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

/**
 * 点击取消退出群聊的事件监听器
 */
class GroupInfoCancelDialogListener implements DialogClickListener {

    final ChatGroupInfo groupInfo;

    GroupInfoCancelDialogListener(ChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object value) {
        dialog.dismiss();
    }
}
