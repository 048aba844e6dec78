/*
 * Background task that calls FriendCircleApi.uploadFile with the stored jobId. On success it saves
 * the response object's text as the activity's photoPath and sets it as the draft resume's icon.
 * On failure it toasts the server's info.
 */
package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class LoadApplicantInfoTask extends ProgressTask {

    final ApplicantApplyActivity activity;
    final String jobId ;

    /**
     * Uses ProgressTask's no-argument constructor, unlike LoadResumeTask, which passes context,
     * label and silent.
     */
    LoadApplicantInfoTask(ApplicantApplyActivity activity, String jobId) {
        this.activity = activity;
        this.jobId = jobId;
    };

    @Override
    public ResponseBean fetchResult() {
        return new FriendCircleApi().uploadFile(this.jobId);
    }

    @Override
    public void onSuccess(ResponseBean resp) {
        this.activity.photoPath = resp.getObject().toString();
        this.activity.draftResume.setIcon(this.activity.photoPath);
    }

    @Override
    public void onFailure(ResponseBean resp) {
        ToastUtil.show(this.activity.context, resp.getInfo());
    }

}
