/*
 * Confirm-button handler for deleting a feed entry. It reads the entry's owner id and message id
 * at click time, starts the background delete, then dismisses the dialog.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DeleteFeedDialogListener implements DialogClickListener {

    final TimelineAdapter adapter;
    final int position;

    DeleteFeedDialogListener(TimelineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int whichButton, Object data) {
        adapter.deleteFeedAsync(position, adapter.items.get(position).getUserId(), adapter.items.get(position)
                .getMessageId());
        dialog.dismiss();
    }
}
