/*
 * Back button handler for the member screen: it finishes the activity and sets RESULT_OK first
 * only when the changed flag is set.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class GroupMemberBackListener implements OnClickListener {
    final GroupMemberActivity activity;

    GroupMemberBackListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.changed) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
