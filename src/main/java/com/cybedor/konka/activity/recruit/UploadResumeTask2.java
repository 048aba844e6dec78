/*
 * Sends the resume, resumeId and the activity's interviewResult to JobApi.updateInterviewStatus.
 * On success it opens ComputerEditActivity; on failure it toasts the server's info.
 */
package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class UploadResumeTask2 extends ProgressTask {

    final UploadResumeActivity activity;
    final JobApplication resume;
    final String resumeId;

    UploadResumeTask2(UploadResumeActivity activity, JobApplication resume, String resumeId) {
        this.activity = activity;
        this.resume = resume;
        this.resumeId = resumeId;
    }

    @Override
    public ResponseBean fetchResult() {
        // interviewResult is read from the activity inside fetchResult, not stored by the
        // constructor, so its value when the request runs is the one sent.
        return new JobApi().updateInterviewStatus(resume, resumeId, this.activity.interviewResult);
    }

    @Override
    public void onSuccess(ResponseBean resp) {
        // The upload activity is not finished here, so it stays on the back stack below
        // ComputerEditActivity.
        IntentUtil.startActivity(this.activity,ComputerEditActivity.class);
    }

    @Override
    public void onFailure(ResponseBean resp) {
        ToastUtil.show(this.activity.context, resp.getInfo());
    }
}
