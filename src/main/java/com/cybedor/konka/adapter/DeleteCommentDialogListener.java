/*
 * Confirm-button handler for deleting a comment. On click it looks up the comment's id in the
 * adapter's items, starts the background delete as the current user, then dismisses the dialog.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DeleteCommentDialogListener implements DialogClickListener {

    final TimelineAdapter adapter;
    final int position;
    final int commentPosition;

    DeleteCommentDialogListener(TimelineAdapter adapter, int position, int commentPosition) {
        this.adapter = adapter;
        this.position = position;
        this.commentPosition = commentPosition;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int whichButton, Object data) {
        adapter.deleteCommentAsync(position, commentPosition, TApplication.currentUser.getUserId(), adapter.items
                .get(position).getCommentList().get(commentPosition).getCommentId());
        dialog.dismiss();
    }
}
