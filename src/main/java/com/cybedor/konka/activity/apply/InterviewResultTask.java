/*
 * Sends an interview result to JobApi.updateJobApplyResult with the five strings captured at
 * construction. On success it sets RESULT_OK and closes InterviewResultActivity. On failure it
 * shows the server message and leaves the screen open, so the user can submit again.
 */
package com.cybedor.konka.activity.apply;

import android.app.Activity;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 提交面试结果的任务
 */
class InterviewResultTask extends ProgressTask {

    final InterviewResultActivity activity;

    final String jobAppId;

    final String interviewId;

    final String status;

    final String reason;

    final String interviewResult;

    InterviewResultTask(InterviewResultActivity activity, String jobAppId, String interviewId, String status, String reason, String interviewResult) {
        super();
        this.activity = activity;
        this.jobAppId = jobAppId;
        this.interviewId = interviewId;
        this.status = status;
        this.reason = reason;
        this.interviewResult = interviewResult;
    }

    @Override
    public ResponseBean fetchResult() {
        return new JobApi().updateJobApplyResult(jobAppId, interviewId, status, reason, interviewResult);
    }

    @Override
    public void onSuccess(ResponseBean resp) {
        // RESULT_OK is set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(ResponseBean resp) {
        ToastUtil.show(activity.context, resp.getInfo());
    }
}
