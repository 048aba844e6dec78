/*
 * Screen for declining an application with a typed reason and one of two radio choices. Two check
 * listeners keep the radios exclusive. RefusedSubmitListener calls setupStatusBar, which shows a
 * toast and returns false when the reason is empty. If it passes, the listener picks a status from
 * the radios and calls submitRefusal, which queues a RefusedInterviewTask that sets RESULT_OK and
 * finishes on success. interview comes from the extras in onAfterSetup, and the submit listener
 * reads it without a null check.
 */
package com.cybedor.konka.activity.apply;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.ToastUtil;

public class RefusedInterviewActivity extends BaseActivity {

    RadioButton firstRadio;

    RadioButton secondRadio;

    EditText reasonEdit;

    private Button submitButton;            // 提交按钮

    /**
     * 申请记录
     */
    JobApplication interview;

    final void submitRefusal(String status, String reason, String interviewId, String jobId) {
        PoolExecutor.execute(new RefusedInterviewTask(this, this.context, getString(R.string.submit_wait), true, status, reason, interviewId, jobId));
    }

    // 原因为空时提示并返回false
    final boolean setupStatusBar() {
        boolean result = true;
        if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
            // The radios choose only the toast text; the check itself looks only at whether the
            // reason is empty.
            if (firstRadio.isChecked()) {
                ToastUtil.show(context, this.getString(R.string.hire_abandoned_null));
            } else {
                ToastUtil.show(context, this.getString(R.string.hire_failed_null));
            }
            // Focus moves to the reason box so the user can type straight away.
            reasonEdit.requestFocus();

            return false;
        }

        return result;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refuse_interview;
    }

    @Override
    protected void initViews() {
        firstRadio = (RadioButton) findViewById(R.id.hire_radio_second);
        secondRadio = (RadioButton) findViewById(R.id.hire_radio_first);
        reasonEdit = (EditText) findViewById(R.id.refused_interview_password_edit);
        submitButton = (Button) findViewById(R.id.refuse_interview_submit_button);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.reject_reason_title);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        submitButton.setOnClickListener(new RefusedSubmitListener(this));
        // Both listeners are needed so that either radio can drive the other.
        firstRadio.setOnCheckedChangeListener(new FirstRadioCheckListener(this));
        secondRadio.setOnCheckedChangeListener(new SecondRadioCheckListener(this));
    }

    @Override
    protected void onAfterSetup() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            interview = (JobApplication) bundle.getSerializable(getString(R.string.intent_data));
        }
    }
}
