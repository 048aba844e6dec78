/*
 * On confirming a delete, passes the display name of the entry at the long-pressed position to
 * loadFriendInfo. It then removes that entry from the list and refreshes the adapter.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class NewFriendsDeleteConfirmListener implements DialogClickListener {

    final NewFriendsItemLongClickListener parent;
    final int position;

    NewFriendsDeleteConfirmListener(NewFriendsItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        // The name has to be read before the removal, because removing first would shift the later
        // entries down one index and return a different entry.
        parent.activity.loadFriendInfo(parent.activity.friendList.get(position).getDisplayName());
        parent.activity.friendList.remove(position);
        parent.activity.adapter.notifyDataSetChanged();
    }
}
