/*
 * Search result callback for the member list. Success hides countView. Failure shows countView
 * with the given user name and, if the adapter's indexByKey has that name, scrolls the list to its
 * position.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

class GroupMemberSearchCallback implements OnResultListener {
    final GroupMemberActivity activity;

    GroupMemberSearchCallback(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.countView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String userName) {
        activity.countView.setVisibility(View.VISIBLE);
        activity.countView.setText(userName);
        if (activity.memberAdapter.indexByKey.containsKey(userName))
            activity.listView.setSelection(activity.memberAdapter.indexByKey.get(userName).intValue());
    }
}
