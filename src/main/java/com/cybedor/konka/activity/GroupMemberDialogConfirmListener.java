/*
 * Confirm button handler for the activity's confirm dialog. It dismisses the dialog and then calls
 * the activity's showProgress, ignoring the which and data arguments.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class GroupMemberDialogConfirmListener implements DialogClickListener {
    final GroupMemberActivity activity;

    GroupMemberDialogConfirmListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        dialog.dismiss();
        activity.showProgress();
    }
}
