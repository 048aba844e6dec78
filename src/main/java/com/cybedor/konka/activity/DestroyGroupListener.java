/*
 * Confirms disbanding a group. It dismisses the dialog, shows a waiting progress dialog and
 * broadcasts the destroygroup action with the group id and name from ChatGroupInfo.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DestroyGroupListener implements DialogClickListener {

    final ChatGroupInfo activity;

    DestroyGroupListener(ChatGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int tag, Object data) {
        dialog.dismiss();
        DialogUtil.showProgress(activity, activity.getString(R.string.waiting_for_response));
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.destroygroup");
        // Both extra keys come from string resources, so the receiver must look them up through
        // the same resources.
        intent.putExtra(activity.getString(R.string.intent_key_group_id), activity.groupId);
        // activity.group must be non-null here, since its name is read.
        intent.putExtra(activity.getString(R.string.intent_key_group_name), activity.group.getName());
        activity.sendBroadcast(intent);
    }

}
