/*
 * Sends the given resume through JobApi.addJobApply with type 1. On success it shows a fixed toast
 * and finishes RecommendActivity; on failure it toasts the server's info.
 */
package com.cybedor.konka.activity.recruit;

import android.content.Context;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class SendRecommendTask extends ProgressTask {

    final RecommendActivity activity;
    final JobApplication resume;

    /**
     * context, label and silent go to ProgressTask, unlike SendApplyTask, which uses the
     * no-argument constructor.
     */
    SendRecommendTask(RecommendActivity activity, Context context, String label, boolean silent,
                      JobApplication resume) {
        super(context, label, silent);

        this.activity = activity;
        this.resume = resume;
    };

    @Override
    public ResponseBean fetchResult() {
        return new JobApi().addJobApply(this.resume, 1);
    }

    @Override
    public void onSuccess(ResponseBean resp) {
        ToastUtil.show(this.activity.context, "发送成功");
        // finish runs only after success, so a failed send leaves the activity open for another
        // try.
        this.activity.finish();
    }

    @Override
    public void onFailure(ResponseBean resp) {
        ToastUtil.show(this.activity.context, resp.getInfo());
    }

}
