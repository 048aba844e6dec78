/*
 * Background request that updates a job application's status and remark through JobApi. On success
 * it shows a fixed toast, broadcasts an intent with the apply_manager_view action and reloads the
 * resume for the same ids. On failure it shows the server's info message.
 */
package com.cybedor.konka.activity.recruit;

import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class ConfirmApplyTask extends ProgressTask {

    final ApplicantApplyActivity activity;

    final String  status;
    final String  remark;
    final String  applyId;
    final String  userId;

    /**
     * label and silent go to ProgressTask; status, remark, applyId and userId are kept for
     * fetchResult and onSuccess.
     */
    ConfirmApplyTask(ApplicantApplyActivity activity, Context context, String label,
                     boolean silent, String status, String remark, String applyId, String userId) {
        super(context, label, silent);
        this.activity = activity;
        this.status = status;
        this.remark = remark;
        this.applyId = applyId;
        this.userId = userId;
    }

    @Override
    public ResponseBean fetchResult() {
        return new JobApi().updateJobApply(this.status, this.remark, this.applyId, this.userId);
    }

    @Override
    public void onSuccess(ResponseBean resp) {
        ToastUtil.show(this.activity.context, "确认成功");
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.apply_manager_view");
        this.activity.sendBroadcast(intent);
        // userId is passed before applyId here; keep this order in step with loadResumeFile's
        // parameters.
        this.activity.loadResumeFile(this.userId ,this.applyId);
    }

    @Override
    public void onFailure(ResponseBean resp) {
        ToastUtil.show(this.activity.context, resp.getInfo());
    }

}
