/*
 * Collects the selected members into two lists on the activity: dixun numbers go to removedIds and
 * nicknames to memberIds, in list order. The confirm dialog opens only when at least one member is
 * selected.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

class GroupMemberConfirmListener implements OnClickListener {
    final GroupMemberActivity activity;

    GroupMemberConfirmListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removedIds = new ArrayList<String>();
        activity.memberIds = new ArrayList<String>();
        for (int i = 0; i < activity.members.size(); i++) {
            // selectedItems is keyed by list position, so i must match the position used when the
            // row was selected.
            if (activity.memberAdapter.selectedItems.containsKey(i)) {
                activity.removedIds.add(activity.members.get(i).getDixunNum());
                activity.memberIds.add(activity.members.get(i).getUserNick());
            }
        }
        if (activity.memberIds.size() > 0) {
            activity.showConfirmDialog();
        }
    }
}
