/*
 * Submits the job and the scanned content through JobApi.submitJobApplyByUrl as a ProgressTask;
 * success opens ComputerEditActivity and failure shows the response's info text as a toast.
 */
package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class UploadResumeTask extends ProgressTask {
	
	final UploadResumeActivity activity;
	final JobApplication job;
	/**
	 * The scanned text from the capture screen, passed unchanged to the API.
	 */
	final String content;
	
	UploadResumeTask(UploadResumeActivity activity, JobApplication job, String content) {
		super();
		this.activity = activity;
		this.job = job;
		this.content = content;
	}

	@Override
	public ResponseBean fetchResult() {
		JobApi api = new JobApi();
		return api.submitJobApplyByUrl(job, content);
	}

	@Override
	public void onSuccess(ResponseBean result) {
		IntentUtil.startActivity(activity, ComputerEditActivity.class); 
	}

	@Override
	public void onFailure(ResponseBean result) {
		ToastUtil.show(activity.context, result.getInfo());
	}

}
