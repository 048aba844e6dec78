/*
 * Cancel handler for the delete-friend confirmation dialog. It only dismisses the dialog and
 * ignores the button id, the data and the stored fragment.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class CancelDialogListener implements DialogClickListener {

    final ContactsFragment contacts;

    CancelDialogListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onClick(final ConfirmDialog dialog, final int id, final Object data) {
        dialog.dismiss();
    }
}
