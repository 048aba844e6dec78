/*
 * Sends a refusal through JobApi.updateJobApply with the status, reason and two ids captured at
 * construction, and passes the context, message and flag on to ProgressTask. On success it sets
 * RESULT_OK and closes RefusedInterviewActivity. On failure it shows the server message and keeps
 * the screen open.
 */
package com.cybedor.konka.activity.apply;

import android.app.Activity;
import android.content.Context;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 拒绝此次面试的任务
 */
class RefusedInterviewTask extends ProgressTask {

    final RefusedInterviewActivity activity;

    final String status;

    final String reason;

    final String interviewId;

    final String jobId;

    RefusedInterviewTask(RefusedInterviewActivity activity, Context context, String msg, boolean btn, String status, String reason, String interviewId, String jobId) {
        super(context, msg, btn);
        this.activity = activity;
        this.status = status;
        this.reason = reason;
        this.interviewId = interviewId;
        this.jobId = jobId;
    }

    @Override
    public ResponseBean fetchResult() {
        return new JobApi().updateJobApply(status, reason, interviewId, jobId);
    }

    @Override
    public void onSuccess(ResponseBean resp) {
        // RESULT_OK is set before finish so that it reaches the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(ResponseBean resp) {
        ToastUtil.show(activity.context, resp.getInfo());
    }
}
