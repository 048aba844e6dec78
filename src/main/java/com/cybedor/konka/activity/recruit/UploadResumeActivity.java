/*
 * Lets the user scan a code and submit its text for a job. uploadMode picks between the upload
 * screen (0) and the interview-result attachment screen (any other value). ScanClickListener
 * starts the scanner, and onActivityResult passes the scanned text and the job from the intent to
 * UploadResumeTask in mode 0 or to UploadResumeTask2 otherwise.
 */
package com.cybedor.konka.activity.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.PoolExecutor;

/**
 * 上传简历/附件
 */
public class UploadResumeActivity extends BaseActivity {

	/** 扫码按钮 */
	private Button scanButton;
	/** 文件名 */
	private TextView fileNameText;
	/** 职位信息 */
	private JobApplication job;
	
	/**
	 * Static and shared by every instance, it must be set before the activity starts, since
	 * onAfterSetup, initData and onActivityResult all read it.
	 */
	public static int uploadMode;
	// 面试结果
	String interviewResult;
	
	/**
	 * 提交扫码得到的内容
	 */
	private void uploadAttachment(JobApplication job, String enterCode) {
		UploadResumeTask task = new UploadResumeTask(this, job, enterCode);
		PoolExecutor.execute(task);
	}

	/**
	 * 面试结果模式下提交扫码得到的内容
	 * @param job
	 * @param enterCode
	 */
	private void uploadResumeFile(JobApplication job, String enterCode) {
		UploadResumeTask2 task = new UploadResumeTask2(this, job,enterCode);
		PoolExecutor.execute(task);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_new_job_upload;
	}

	@Override
	protected void initViews() {
		scanButton = (Button) findViewById(R.id.btn_submit);
		fileNameText = (TextView) findViewById(R.id.lbl_file_name); 
	}

	@Override
	protected void initData() {
		// onAfterSetup has already read job from the intent, so mode 1 can show it here.
		if (uploadMode == 0) {
			titleView.setTitle(R.string.jobs_title_upload);
			// pageTitle is the text the last successful job list load stored; if no load has set
			// it, the label keeps its layout text.
			if (!TextUtils.isEmpty(RecruitListActivity.pageTitle)) {
				fileNameText.setText(RecruitListActivity.pageTitle);
			}
		}else{	//面试结果
			titleView.setTitle("上传附件");
			scanButton.setText("扫描上传附件");
			fileNameText.setText(job.getApplyCodeUrl());
		}
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		scanButton.setOnClickListener(new ScanClickListener(this));
	}

	@Override
	protected void onAfterSetup() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			job = (JobApplication) bundle.getSerializable(getString(R.string.intent_data));
			// interview_result is read only when uploadMode is exactly 1, while initData shows the
			// attachment screen for every non-zero mode.
			if (uploadMode == 1) {
				interviewResult = bundle.getString("interview_result");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (uploadMode ==0) {
				uploadAttachment(job, data.getExtras().getString(getString(R.string.intent_key)));
			}else{
				uploadResumeFile(job, data.getExtras().getString(getString(R.string.intent_key)));
			}
		}
	}
	
}
