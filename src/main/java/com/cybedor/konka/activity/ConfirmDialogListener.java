/*
 * Handles a click on a ChatGroupInfo confirm dialog, whichever button was pressed, by dismissing
 * it and then calling showDisbandConfirm on the activity.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ConfirmDialogListener implements DialogClickListener {

    final ChatGroupInfo activity;

    ConfirmDialogListener(ChatGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        dialog.dismiss();
        activity.showDisbandConfirm();
    }

}
