/*
 * Validates the edited group description and returns it to the caller as a RESULT_OK extra under
 * bundle_group_desc. EditGroupInfoClickListener passes the current description in under the same
 * key.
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

class EditGroupDescriptionClickListener implements View.OnClickListener {
    final EditGroupDescriptionActivity activity;

    EditGroupDescriptionClickListener(EditGroupDescriptionActivity editgroupdescriptionactivity) {
        this.activity = editgroupdescriptionactivity;
    }

    @Override
    public void onClick(View v) {
        String description = this.activity.inputEdit.getText().toString().trim();
        // Empty text becomes "" and skips the unchanged check, so clearing the field is always
        // returned. Non-empty text equal to initialText, such as " abc " trimmed against "abc",
        // only shows a toast and keeps the screen open.
        if (TextUtils.isEmpty(description)) {
            description = "";
        } else if (this.activity.initialText.equals(description)) {
            ToastUtil.show(this.activity, this.activity.getString(R.string.group_description_no_changed));
            return;
        }

        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                this.activity.inputEdit.getWindowToken(), 0);
        Intent result = new Intent();
        result.putExtra(this.activity.getString(R.string.bundle_group_desc), description);
        this.activity.setResult(Activity.RESULT_OK, result);
        this.activity.finish();
    }

}
