/*
 * Offers to delete a friend on long press by passing the row's user JID to showDeleteDialog.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

class ContactItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ContactsActivity activity;

    ContactItemLongClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Rows 0 to 2 get no delete dialog and return false, so their long press is not consumed.
        if (position > 2) {
            activity.showDeleteDialog(activity.displayList
                    .get(position).getUserJid());
            return true;
        }
        return false;
    }

}
