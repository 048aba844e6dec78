/*
 * Dialog button handler that only dismisses the confirm dialog and ignores the button index and
 * attached data, so nothing is deleted.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class NewFriendsCancelListener implements DialogClickListener {

    final NewFriendsActivity activity;

    NewFriendsCancelListener(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        dialog.dismiss();
    }
}
