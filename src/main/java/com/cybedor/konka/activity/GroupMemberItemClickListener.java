/*
 * Handles taps on the member list in two modes chosen by activity.initialized. When it is set, a
 * member already in selectedIds is removed through removeMember; any other member opens
 * MemberInfoActivity with member type 5 for the current user or 1 for others. When it is not set,
 * a tap toggles that row in the adapter's selection map, updates the delete count and redraws.
 * Tapping the current user only shows a toast.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class GroupMemberItemClickListener implements OnItemClickListener {
    final GroupMemberActivity activity;

    GroupMemberItemClickListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.initialized) {
            // The bundle is built before the branch but is only used when MemberInfoActivity is
            // opened.
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.intent_key_userno), activity.members.get(position).getUserName());
            if (activity.selectedIds.contains(activity.members.get(position).getUserName())) {
                activity.removeMember(activity.members.get(position).getUserName());
            } else {
                if (TApplication.currentUser.getUserId().equals(activity.members.get(position).getUserName())) {
                    bundle.putInt(activity.getString(R.string.intent_key_member_type), 5);
                    IntentUtil.startActivityWithBundle(activity, MemberInfoActivity.class, bundle);
                } else {
                    bundle.putInt(activity.getString(R.string.intent_key_member_type), 1);
                    IntentUtil.startActivityWithBundle(activity, MemberInfoActivity.class, bundle);
                }
            }
        } else {
            if (TApplication.currentUser.getUserId().equals(activity.members.get(position).getUserName())) {
                ToastUtil.show(activity, activity.getString(R.string.ToastGroupOwner));
            } else {
                if (activity.memberAdapter.selectedItems.containsKey(position)) {
                    // Tapping a selected row again deselects it, so each tap flips that position's
                    // entry.
                    activity.memberAdapter.selectedItems.remove(Integer.valueOf(position));
                } else {
                    activity.memberAdapter.selectedItems.put(position, activity.members.get(position));
                }
                activity.deleteButton.setText(activity.getString(R.string.base_delete) + "(" + activity.memberAdapter.selectedItems.size() + ")");
                activity.memberAdapter.notifyDataSetChanged();
            }
        }
    }
}
