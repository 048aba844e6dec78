package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

/**
 * Handles the invite prompt shown after a group is created. Only mode 0 opens contact selection;
 * any other mode just closes the dialog.
 */
class CreateGroupInviteDialogListener implements DialogClickListener {
    final CreateGroupActivity activity;
    final int mode;

    CreateGroupInviteDialogListener(CreateGroupActivity groupActivity, int i) {
        activity = groupActivity;
        mode = i;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object arg2) {
        dialog.dismiss();
        if (mode == 0) {
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.bundle_is_add_group_member), "1");
            // The member-count key carries the group id here, not a count; the receiving screen
            // reads this key for it.
            bundle.putString(activity.getString(R.string.bundle_group_member_count), activity.group.getId());
            bundle.putString(activity.getString(R.string.bundle_group_name), activity.groupName);
            bundle.putString(activity.getString(R.string.bundle_group_type), activity.groupType);
            IntentUtil.startActivityWithBundle(activity, SelectContactsActivity.class, bundle);
            // Finishing here keeps the create screen off the back stack once contact picking
            // starts.
            activity.finish();
        }
    }
}
