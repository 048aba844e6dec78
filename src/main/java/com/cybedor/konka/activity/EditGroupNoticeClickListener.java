/*
 * Validates the edited group notice and returns it to the caller as a RESULT_OK extra under
 * bundle_group_notice.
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

class EditGroupNoticeClickListener implements View.OnClickListener {
    final EditGroupNoticeActivity activity;

    EditGroupNoticeClickListener(EditGroupNoticeActivity editgroupnoticeactivity) {
        this.activity = editgroupnoticeactivity;
    }

    @Override
    public void onClick(View v) {
        String notice = this.activity.noticeEdit.getText().toString().trim();
        // Empty text is sent back as "" without the unchanged check, so clearing always succeeds.
        // Trimmed text equal to initialNotice only shows a toast and returns early.
        if (TextUtils.isEmpty(notice)) {
            notice = "";
        } else if (this.activity.initialNotice.equals(notice)) {
            ToastUtil.show(this.activity, this.activity.getString(R.string.group_description_no_changed));
            return;
        }

        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.noticeEdit
                .getWindowToken(), 0);
        Intent result = new Intent();
        result.putExtra(this.activity.getString(R.string.bundle_group_notice), notice);
        this.activity.setResult(Activity.RESULT_OK, result);
        this.activity.finish();
    }
}
