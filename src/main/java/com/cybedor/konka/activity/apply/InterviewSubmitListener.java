/*
 * Checks the interview form and submits it. The remark is checked first and the result second; an
 * empty field gives a toast and moves focus to the remark box.
 */
package com.cybedor.konka.activity.apply;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

/**
 * 提交面试结果
 */
class InterviewSubmitListener implements View.OnClickListener {

    final InterviewResultActivity activity;

    InterviewSubmitListener(InterviewResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.remarkEdit.getText().toString())) {
            ToastUtil.show(activity.context, activity.getString(R.string.interview_remark_null));
            activity.remarkEdit.requestFocus();
        } else if (TextUtils.isEmpty(activity.resultText.getText().toString())) {
            ToastUtil.show(activity.context, activity.getString(R.string.interview_result_null));
            activity.remarkEdit.requestFocus();
        } else {
            // Maps the chosen option text to the server code: the first option gives 1, the second
            // 0 and the third 2. Text that matches none leaves resultCode unchanged.
            if (activity.resultText.getText().toString().equals("合格")) {
                activity.resultCode = "1";
            } else if (activity.resultText.getText().toString().equals("不合格")) {
                activity.resultCode = "0";
            } else if (activity.resultText.getText().toString().equals("未到场")) {
                activity.resultCode = "2";
            }

            /**
             * 提交面试结果
             */
            if (activity.interview != null) {
                // Nothing is sent when no application came in the extras; the reason argument is
                // always empty here.
                activity.submitResult(activity.interview.getJobAppId(), activity.interview.getInterviewId(), activity.resultCode, "",
                        activity.remarkEdit.getText().toString());
            }
        }
    }
}
