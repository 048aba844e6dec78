/*
 * Dispatches taps on the group-info rows. The portrait row opens a chooser; the name, description
 * and notice rows open their editors for a result, with the current value in the bundle. Request
 * codes 16, 22 and 23 tell the activity which editor replied, and each editor returns its value
 * under the same key it was given.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class EditGroupInfoClickListener implements View.OnClickListener {

    final EditGroupInfoActivity activity;

    EditGroupInfoClickListener(EditGroupInfoActivity editgroupinfoactivity) {
        super();
        activity = editgroupinfoactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_portrait_lay:
                activity.showPortraitChooser(activity);
                break;

            case R.id.group_name_lay:
                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.bundle_group_name), activity.groupName);
                // The activity's result handling must use these same request numbers to tell the
                // three editors apart.
                IntentUtil.startActivityForResult(activity, EditGroupNameActivity.class, bundle, 16);
                break;

            case R.id.group_description_lay:
                Bundle bundle2 = new Bundle();
                bundle2.putString(activity.getString(R.string.bundle_group_desc), activity.groupDesc);
                IntentUtil.startActivityForResult(activity, EditGroupDescriptionActivity.class, bundle2, 22);
                break;

            case R.id.group_notice_lay:
                Bundle bundle3 = new Bundle();
                bundle3.putString(activity.getString(R.string.bundle_group_notice), activity.groupNotice);
                IntentUtil.startActivityForResult(activity, EditGroupNoticeActivity.class, bundle3, 23);
                break;
        }
    }
}
