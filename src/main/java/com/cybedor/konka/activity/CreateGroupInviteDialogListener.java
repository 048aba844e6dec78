/*
 * Handles the confirm dialog shown after a group is created. Every click dismisses it. When the
 * listener was built with mode 0, it also opens the contact picker for the new group and closes
 * the create screen.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class CreateGroupInviteDialogListener implements DialogClickListener {
    final CreateGroupActivity activity;
    final int mode;

    CreateGroupInviteDialogListener(CreateGroupActivity groupActivity, int i) {
        activity = groupActivity;
        mode = i;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        dialog.dismiss();
        // The choice depends only on the mode fixed at construction, not on which button was
        // pressed; any nonzero mode just dismisses.
        if (mode == 0) {
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.ChatType), "1");
            // The group id goes under the key the contact picker reads it from.
            bundle.putString(activity.getString(R.string.IntentId), activity.groupInfo.getGroupName());
            bundle.putString(activity.getString(R.string.GroupName), activity.groupName);
            bundle.putString(activity.getString(R.string.GroupHeadImage), activity.portraitPath);
            IntentUtil.startActivityWithBundle(activity, SelectContactsActivity.class, bundle);
            // Finishing after the picker starts means back navigation from the picker does not
            // return to the create screen.
            activity.finish();
        }
    }
}
