/*
 * Toggles a group member list between a normal view and a removal mode on each click. The
 * activity's initialized flag holds the current mode. The adapter's showBadge flag, the empty view
 * and the title button label all follow that flag.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;

class GroupMemberEditToggleListener implements View.OnClickListener {
    final GroupMemberActivity activity;
    GroupMemberEditToggleListener(GroupMemberActivity a) {
        activity = a;
    }
    @Override
    public void onClick(View view) {
		if (activity.initialized) {
			activity.memberAdapter.showBadge = true;
			activity.memberAdapter.notifyDataSetChanged();
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.initialized = false;
			activity.editLabel = activity.getString(R.string.member_group_remove);
			activity.titleView.setRightBtnText(activity.editLabel);
		} else {
			activity.memberAdapter.showBadge = false;
			activity.memberAdapter.notifyDataSetChanged();
			activity.emptyView.setVisibility(View.INVISIBLE);
			activity.initialized = true;
			activity.editLabel = activity.getString(R.string.member_group_edit);
			activity.titleView.setRightBtnText(activity.editLabel);
			// Leaving removal mode drops any picked members, so the next entry into that mode
			// starts with none selected.
			activity.memberAdapter.selectedItems.clear();
		}
    }
}
