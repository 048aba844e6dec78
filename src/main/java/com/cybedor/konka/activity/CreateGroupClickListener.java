/*
 * Starts group creation only when validateInput returns true. It shows a progress dialog with the
 * creating_group text and then calls setupStatusBar; invalid input does nothing here.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;

class CreateGroupClickListener implements View.OnClickListener {

    final CreateGroupActivity activity;

    CreateGroupClickListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            DialogUtil.showProgress(activity,
                    activity.getString(R.string.creating_group));
            activity.setupStatusBar();
        }
    }

}
