/*
 * A long press opens a button dialog asking to confirm with the delete-new-friend message. The
 * confirm listener receives this listener and the pressed position, and reaches the activity and
 * its list through it.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class NewFriendsItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final NewFriendsActivity activity;

    NewFriendsItemLongClickListener(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DialogHelper.showMessageWithButton(activity, null, activity.getString(R.string.alert_delete_new_friend),
                new NewFriendsDeleteConfirmListener(this, position));
        // Returning true consumes the long press.
        return true;
    }
}
