/*
 * Closes the confirm dialog and then asks the profile screen to show its clear dialog, so the
 * first dialog is gone before the second opens.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class FriendInfoConfirmDialogListener implements DialogClickListener {

    final ChatFriendInfoActivity activity;

    FriendInfoConfirmDialogListener(ChatFriendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object value) {
        dialog.dismiss();
        activity.showClearDialog();
    }
}
