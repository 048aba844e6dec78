/*
 * Toggles select-all on the member list, then rewrites the delete button label.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.R;

class GroupMemberClearListener implements OnClickListener {
    final GroupMemberActivity activity;

    GroupMemberClearListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleSelectAll();
        // The label is the delete string followed by the selected count in parentheses, for
        // example "(3)" for three rows. It is rebuilt after the toggle so the count matches the
        // new selection.
        activity.deleteButton.setText(activity.getString(R.string.base_delete)
                + "(" + activity.memberAdapter.selectedItems.size()
                + ")");
    }
}
