/*
 * Sends the given resume as a job application through JobApi.addJobApply with type 0. On success
 * it shows a fixed toast and finishes the activity; on failure it toasts the server's info.
 */
package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 求职发送简历
 *
 */
class SendApplyTask extends ProgressTask {

    final ApplicantApplyActivity activity;
    final JobApplication resume;

    /**
     * Built with ProgressTask's no-argument constructor, so no context, label or silent flag is
     * passed on.
     */
    SendApplyTask(ApplicantApplyActivity activity, JobApplication resume) {
        this.activity = activity;
        this.resume = resume;
    };

    @Override
    public ResponseBean fetchResult() {
        // The 0 here versus 1 in SendRecommendTask is the only difference in the request the two
        // tasks make.
        return new JobApi().addJobApply(this.resume,0);
    }

    @Override
    public void onSuccess(ResponseBean resp) {
        ToastUtil.show(this.activity.context, "发送成功");
        this.activity.finish();
    }

    @Override
    public void onFailure(ResponseBean resp) {
        ToastUtil.show(this.activity.context, resp.getInfo());
    }

}
