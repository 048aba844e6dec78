/*
 * Closes the clicked ContactsActivity confirm dialog and does nothing else, whichever button or
 * data it reports.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DismissListener implements DialogClickListener {

    final ContactsActivity activity;

    DismissListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        dialog.dismiss();
    }

}
