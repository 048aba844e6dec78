/*
 * Only closes the dialog it belongs to; the profile screen is left as it is and no action runs.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class FriendInfoDismissDialogListener implements DialogClickListener {

    final ChatFriendInfoActivity activity;

    FriendInfoDismissDialogListener(ChatFriendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object value) {
        dialog.dismiss();
    }
}
