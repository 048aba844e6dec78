/*
 * Handles the menu for the user's own comments and replies. Entry 0 copies the text to the
 * clipboard with a toast, and entry 1 asks the adapter to delete the entry.
 */
package com.cybedor.konka.adapter;

import android.content.ClipboardManager;
import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ItemMenuListener implements DialogClickListener {

    final BaseItemAdapter2 adapter;
    final String text;
    /**
     * Holds the id passed on to deleteItem; the long-click listeners put a comment id here.
     */
    final String userId;
    final int position;
    final int childPosition;

    ItemMenuListener(BaseItemAdapter2 adapter, String text, String userId, int position, int childPosition) {
        this.adapter = adapter;
        this.text = text;
        this.userId = userId;
        this.position = position;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int item, Object tag) {
        switch (item) {
        case 0:
            ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
            ToastUtil.show(adapter.context, adapter.context.getString(R.string.Base_copy_text));
            break;
        case 1:
            // The adapter picks the delete task, and ReplyListAdapter overrides deleteItem.
            // childPosition -1 removes the whole comment.
            adapter.deleteItem(userId, position, childPosition);
            break;
        }
        dialog.dismiss();
    }
}
