/*
 * Confirm-dialog callback that dismisses the dialog, marks the user's chat read, and then asks the
 * fragment to delete that conversation at the saved position.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DeleteConfirmListener implements DialogClickListener {

    final String userId;
    final int position;
    final MessageListFragment fragment;

    DeleteConfirmListener(MessageListFragment fragment, String userId, int position) {
        this.fragment = fragment;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {

        dialog.dismiss();
        // The position was fixed when the dialog was created, so it must still match the
        // fragment's lists when this runs.
        fragment.markRead(userId);
        fragment.deleteConversation(userId, position);

    }

}
