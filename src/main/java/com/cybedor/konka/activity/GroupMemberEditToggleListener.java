package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;

/**
 * Toggles the member list between edit mode and normal mode; the flag named initialized is true
 * while not editing.
 */
class GroupMemberEditToggleListener implements View.OnClickListener {
    final GroupMemberActivity activity;
    GroupMemberEditToggleListener(GroupMemberActivity a) {
        activity = a;
    }
    @Override
    public void onClick(View view) {
		if (activity.initialized) {
			activity.memberAdapter.editMode = true;
			activity.memberAdapter.notifyDataSetChanged();
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.initialized = false;
			activity.keyword = activity.getString(R.string.member_group_remove);
			activity.titleView35.setRightBtnText(activity.keyword);
		} else {
			activity.memberAdapter.editMode = false;
			activity.memberAdapter.notifyDataSetChanged();
			activity.emptyView.setVisibility(View.INVISIBLE);
			activity.initialized = true;
			activity.keyword = activity.getString(R.string.member_group_edit);
			activity.titleView35.setRightBtnText(activity.keyword);
			// Leaving edit mode drops every checked member, so the next edit session starts with
			// nothing selected.
			activity.memberAdapter.checkedIds.clear();
		}
    }
}
