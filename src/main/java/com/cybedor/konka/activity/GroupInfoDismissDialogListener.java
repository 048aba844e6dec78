/*
 * Only closes the dialog it belongs to; nothing else on the group info screen changes.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class GroupInfoDismissDialogListener implements DialogClickListener {

    final ChatGroupInfo groupInfo;

    GroupInfoDismissDialogListener(ChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object value) {
        dialog.dismiss();
    }
}
