/*
 * Background progress task that sends the update-apply request for one training id and shows the
 * server's message as a toast. On success it marks the details screen RESULT_OK and closes it. On
 * failure the screen stays open with only the toast.
 */
package com.cybedor.konka.activity.train;

import android.app.Activity;
import android.content.Context;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class CancelTrainTask extends ProgressTask {

    final TrainDetailsActivity activity;
    final String trainId;

    CancelTrainTask(TrainDetailsActivity activity, Context context, String hint, boolean cancelable, String trainId) {
        super(context, hint, cancelable);

        this.activity = activity;
        this.trainId = trainId;
    }

    @Override
    public ResponseBean fetchResult() {
        return new JobApi().updateTrainingApply(this.trainId);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        ToastUtil.show(this.activity.context, response.getInfo());
        // MyTrainListActivity reloads from page 1 when it receives RESULT_OK under request code
        // 55.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(this.activity.context, response.getInfo());
    }
}
