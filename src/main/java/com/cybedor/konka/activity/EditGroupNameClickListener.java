/*
 * Validates the edited group name and returns it to EditGroupInfoActivity as a RESULT_OK extra
 * under bundle_group_name, the key that activity uses to send the current name in.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

class EditGroupNameClickListener implements View.OnClickListener {
    final EditGroupNameActivity activity;

    EditGroupNameClickListener(EditGroupNameActivity editgroupnameactivity) {
        activity = editgroupnameactivity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.nameEdit.getText().toString().trim();
        // Unlike the description and notice editors, an empty name is refused with a toast. A
        // trimmed name equal to initialName is refused too. In both cases the screen stays open.
        if (TextUtils.isEmpty(name)) {
            ToastUtil
                    .show(activity, activity.getString(R.string.please_input_group_name));
        } else if (activity.initialName.equals(name)) {
            ToastUtil.show(activity, activity.getString(R.string.group_description_no_changed));
        } else {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity
                    .nameEdit.getWindowToken(), 0);
            Intent result = new Intent();
            result.putExtra(activity.getString(R.string.bundle_group_name), name);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }

}
