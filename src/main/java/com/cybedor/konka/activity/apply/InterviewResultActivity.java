/*
 * Screen where the user picks an interview result from a list dialog and types a remark before
 * submitting. Tapping the selector opens resultOptions through ReasonPickerListener, and
 * ReasonPickerCallback writes the chosen text into resultText. InterviewSubmitListener checks both
 * fields, maps the text to resultCode and calls submitResult, which queues an InterviewResultTask
 * that sets RESULT_OK and finishes on success. Tapping the document layout opens the resume upload
 * screen instead.
 */
package com.cybedor.konka.activity.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.PoolExecutor;

/**
 * Records an interview outcome and a remark for the JobApplication passed in the extras under
 * intent_data.
 */
public class InterviewResultActivity extends BaseActivity {

    TextView resultText;        // 面试结果

    EditText remarkEdit;

    private LinearLayout resultLayout;      // 简历的布局

    private Button submitButton;        // 提交按钮

    /**
     * Set by InterviewSubmitListener just before it submits; null until then.
     */
    String resultCode;          // 面试结果

    /**
     * 对话框选项
     */
    String[] resultOptions = new String[]{"合格", "不合格", "未到场"};

    /**
     * Read from the extras in onAfterSetup; it stays null when there are no extras, and the submit
     * listener then sends nothing.
     */
    JobApplication interview;

    /**
     * 选择面试结果
     */
    private View resultSelector;

    /**
     * The submit listener passes an empty reason and sends the typed remark as interviewResult.
     */
    final void submitResult(String jobAppId, String interviewId, String status, String reason, String interviewResult) {
        PoolExecutor.execute(new InterviewResultTask(this, jobAppId, interviewId, status, reason, interviewResult));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interview_result;
    }

    @Override
    protected void initViews() {
        resultLayout = (LinearLayout) findViewById(R.id.interview_result_doc_layout);
        remarkEdit = (EditText) findViewById(R.id.interview_result_remark_edit);
        submitButton = (Button) findViewById(R.id.interview_result_submit_button);
        resultSelector = findViewById(R.id.resume_state_selector);
        resultText = (TextView) findViewById(R.id.interview_result_sate_text);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.interview_result_title);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        //提交面试结果
        submitButton.setOnClickListener(new InterviewSubmitListener(this));
        resultLayout.setOnClickListener(new UploadResumeListener(this));
        resultSelector.setOnClickListener(new ReasonPickerListener(this));
    }

    @Override
    protected void onAfterSetup() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            interview = (JobApplication) bundle.getSerializable(getString(R.string.intent_data));
        }
        super.onAfterSetup();
    }
}
