/*
 * Confirm-dialog callback for the cancel path: it only closes the dialog and leaves the
 * conversation and list untouched.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DismissDialogListener implements DialogClickListener {

    final MessageListFragment fragment;

    DismissDialogListener(MessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {

        dialog.dismiss();

    }

}
