/*
 * Opens a menu on a long press of a reply in a comment's nested list. The reply is looked up as
 * the entry at childPosition in getReplies() of the comment at position.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.interf.TApplication;

class NestedItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final BaseItemAdapter2 adapter;
    final int position;

    NestedItemLongClickListener(BaseItemAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int childPosition, long id) {
        // A reply is the user's own when its user id matches the current user's. It then gets the
        // copy-and-delete menu with its comment id and index, so delete removes only that reply;
        // other replies get copy only.
        if (adapter.items.get(position).getReplies().get(childPosition).getUserId().equals(TApplication.getCurrentUser().getUserId())) {
            adapter.showItemMenu(adapter.items.get(position).getReplies().get(childPosition).getCommentId(), position, childPosition,
                    adapter.items.get(position).getReplies().get(childPosition).getContent());
        } else {
            adapter.showCopyMenu(adapter.items.get(position).getReplies().get(childPosition).getContent());
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
