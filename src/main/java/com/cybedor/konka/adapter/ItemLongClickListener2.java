/*
 * Handles a long press on one ReplyListAdapter row. Replies written by the current user open the
 * item menu with the comment id, position, -1 and the content; others get only a copy menu for the
 * content. Returning false leaves the long click unconsumed.
 */
package com.cybedor.konka.adapter;

import android.view.View;

import com.cybedor.konka.interf.TApplication;

class ItemLongClickListener2 implements View.OnLongClickListener {

    final ReplyListAdapter adapter;

    final int position;

    ItemLongClickListener2(ReplyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.comments.get(position).getUserId()
                .equals(TApplication.getCurrentUser().getUserId())) {
            adapter.showItemMenu(adapter.comments.get(position).getCommentId(), position, -1,
                    adapter.comments.get(position).getContent());
        } else {
            adapter.showCopyMenu(adapter.comments.get(position).getContent());
        }
        return false;
    }
}
