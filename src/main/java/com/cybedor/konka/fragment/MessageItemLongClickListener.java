/*
 * A long press on a conversation row asks the fragment to confirm deleting it, passing the row's
 * portrait value as the id along with its position.
 */
package com.cybedor.konka.fragment;

import android.view.View;
import android.widget.AdapterView;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MessageListFragment fragment;

    MessageItemLongClickListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        fragment.showDeleteDialog(fragment.filteredMessages.get(position).getPortrait(), position);

        // Returning true consumes the long press.
        return true;

    }

}
