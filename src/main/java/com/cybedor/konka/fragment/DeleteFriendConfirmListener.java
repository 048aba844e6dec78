/*
 * Confirm handler for deleting a friend. It closes the dialog, shows a wait progress and
 * broadcasts a delete request carrying the id given at construction, which
 * FriendItemLongClickListener fills with the friend's JID. ContactsFragment.onReceive closes the
 * progress when the result broadcast arrives.
 */
package com.cybedor.konka.fragment;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.NotificationHelper;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DeleteFriendConfirmListener implements DialogClickListener {

    final ContactsFragment contacts;
    final String userId;

    DeleteFriendConfirmListener(final ContactsFragment contacts, final String userId) {
        this.contacts = contacts;
        this.userId = userId;
    }

    @Override
    public void onClick(final ConfirmDialog dialog, final int id, final Object data) {
        dialog.dismiss();
        DialogUtil.showProgress(contacts.getActivity(), contacts.getString(R.string.common_text_wait));
        final Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.deletefriend");
        intent.putExtra(contacts.getString(R.string.intent_key_name), this.userId);
        contacts.getActivity().sendBroadcast(intent);
        // Also cancels the notification with this fixed id in the same step.
        new NotificationHelper().cancelNotification(contacts.getActivity(), 19900523);
    }
}
