/*
 * Opens UploadResumeActivity from the interview result screen and passes along the typed remark
 * and the application.
 */
package com.cybedor.konka.activity.apply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.recruit.UploadResumeActivity;
import com.cybedor.konka.util.IntentUtil;

/**
 * 跳转上传简历
 */
class UploadResumeListener implements View.OnClickListener {

    final InterviewResultActivity activity;

    UploadResumeListener(InterviewResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The static mode on UploadResumeActivity is set before the launch, so the value is
        // already in place when that screen starts.
        UploadResumeActivity.uploadMode = 1;
        Bundle bundle = new Bundle();
        // Both branches store a value, so the interview_result key is always present and is empty
        // when no remark was typed.
        if (TextUtils.isEmpty(activity.remarkEdit.getText().toString())) {
            bundle.putString("interview_result", "");
        } else {
            bundle.putString("interview_result", activity.remarkEdit.getText().toString());
        }
        // interview may be null if the result screen had no extras; it is passed on as is.
        bundle.putSerializable(activity.getString(R.string.intent_data), activity.interview);
        IntentUtil.startActivityWithBundle(activity, UploadResumeActivity.class, bundle);
    }
}
