/*
 * Fetches one job application's details by resumeId and companyId in the background. On success it
 * stores the returned JobApplication in activity.resume and posts an empty message 0 to the
 * activity's handler. On failure it toasts the server's info.
 */
package com.cybedor.konka.activity.recruit;

import android.content.Context;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 查看简历信息
 *
 */
class LoadResumeTask extends ProgressTask {

    final ApplicantApplyActivity activity;
    final String resumeId ;
    final String companyId;

    LoadResumeTask(ApplicantApplyActivity activity, Context context, String label, boolean silent , String resumeId , String companyId) {
        super(context, label, silent);

        this.activity = activity;
        this.resumeId = resumeId;
        this.companyId = companyId;
    };

    @Override
    public ResponseBean fetchResult() {
        return new JobApi().findJobApplyDetail(this.resumeId, this.companyId);
    }

    @Override
    public void onSuccess(ResponseBean resp) {
        // The cast assumes the response object is a JobApplication; any other type throws
        // ClassCastException. resume is assigned before sendEmptyMessage, so code run from the
        // handler sees the new value.
        this.activity.resume = (JobApplication) resp.getObject();
        this.activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onFailure(ResponseBean resp) {
        ToastUtil.show(this.activity.context, resp.getInfo());
    }

}
