/*
 * Opens the group info screen for a tapped group, passing the group name under the group-id key
 * and a menu type chosen by membership.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class GroupMemberClickListener implements AdapterView.OnItemClickListener
{
    final AddGroupActivity activity;

    GroupMemberClickListener(AddGroupActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
    {
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.app_group_id),
            activity.groups.get(position).getGroupName());
        // The menu type is 1 when the group name appears in memberNames and 2 otherwise; for
        // example, tapping a group whose name is in that list sends 1.
        if (activity.memberNames.contains(activity.groups.get(position)
            .getGroupName()))
        {
            bundle.putInt(activity.getString(R.string.app_group_menu_type), 1);
        }
        else
        {
            bundle.putInt(activity.getString(R.string.app_group_menu_type), 2);
        }
        IntentUtil.startActivityWithBundle(activity, GroupInfoActivity.class, bundle);
    }
}
