/*
 * Offers deletion on a long press of a friends-list row, passing that row's JID to the
 * confirmation dialog.
 */
package com.cybedor.konka.fragment;

import android.view.View;
import android.widget.AdapterView;

class FriendItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ContactsFragment contacts;

    FriendItemLongClickListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Position 0, the new-friends header, returns false so the press is not consumed.
        if (position > 0) {
            contacts.showDeleteDialog(contacts.displayFriends.get(position).getUserJid());
            return true;
        }
        return false;
    }
}
