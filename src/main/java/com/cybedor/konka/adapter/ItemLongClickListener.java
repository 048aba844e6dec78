/*
 * Opens a menu on a long press of a top-level comment. If the comment's user id equals the current
 * user's, the copy-and-delete menu opens with child position -1; otherwise the menu offers copy
 * only.
 */
package com.cybedor.konka.adapter;

import android.view.View;

import com.cybedor.konka.interf.TApplication;

class ItemLongClickListener implements View.OnLongClickListener {

    final BaseItemAdapter2 adapter;
    final int position;

    ItemLongClickListener(BaseItemAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.items.get(position).getUserId().equals(TApplication.getCurrentUser().getUserId())) {
            adapter.showItemMenu(adapter.items.get(position).getCommentId(), position, -1,
                    adapter.items.get(position).getContent());
        } else {
            adapter.showCopyMenu(adapter.items.get(position).getContent());
        }
        // Returning false leaves the long press unconsumed, unlike the nested listener, which
        // returns true.
        return false;
    }
}
