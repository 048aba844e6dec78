/*
 * Handles the create-group button: reads the typed group name, trimmed, into the activity's
 * keyword, then shows a toast when it is blank or calls createGroup otherwise.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

class AddGroupClickListener implements View.OnClickListener {

    final AddGroupActivity activity;

    AddGroupClickListener(AddGroupActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The name is stored on the activity before the check, and createGroup reads it from
        // there.
        activity.keyword = activity.groupNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(activity.keyword)) {
            ToastUtil.show(activity, activity.getString(R.string.contacts_searching_anone));
        } else {
            activity.createGroup();
        }
    }
}
