/*
 * Cancel button handler for the activity's confirm dialog. It only dismisses the dialog and leaves
 * the selection and the removedIds and memberIds lists as they are.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class GroupMemberDialogCancelListener implements DialogClickListener {
    final GroupMemberActivity activity;

    GroupMemberDialogCancelListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        dialog.dismiss();
    }
}
