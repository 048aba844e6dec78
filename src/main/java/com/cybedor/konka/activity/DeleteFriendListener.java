/*
 * Confirms a friend deletion. It dismisses the dialog, shows a waiting progress dialog and
 * broadcasts the deletefriend action with the username, so the removal itself is done by the
 * receiver of that broadcast.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DeleteFriendListener implements DialogClickListener {

    final ContactsActivity activity;
    final String name;

    DeleteFriendListener(ContactsActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        dialog.dismiss();
        // The progress dialog stays open after this method returns.
        DialogUtil.showProgress(activity.context, activity.context.getString(R.string.waiting_for_response));
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.deletefriend");
        // The extra key comes from the param_username string resource, so the receiver must read
        // it through the same resource.
        intent.putExtra(activity.context.getString(R.string.param_username), name);
        activity.context.sendBroadcast(intent);
    }

}
