/*
 * Serves as the post editor's dialog listener. Its only effect, for any button and any data, is to
 * dismiss the dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class EditPostsDialogListener implements DialogClickListener {
    final EditPostsActivity activity;

    EditPostsDialogListener(EditPostsActivity editpostsactivity) {
        activity = editpostsactivity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object obj) {
        dialog.dismiss();
    }
}
