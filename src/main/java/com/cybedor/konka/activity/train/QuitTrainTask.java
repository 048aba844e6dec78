/*
 * Background progress task that sends the add-apply request for one training id and shows the
 * server's message as a toast. On success it opens the own-trainings list without finishing the
 * details screen. On failure only the toast appears.
 */
package com.cybedor.konka.activity.train;

import android.content.Context;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class QuitTrainTask extends ProgressTask {

    final TrainDetailsActivity activity;
    final String trainId;

    QuitTrainTask(TrainDetailsActivity activity, Context context, String hint, boolean cancelable, String trainId) {
        super(context, hint, cancelable);
        this.activity = activity;
        this.trainId = trainId;
    }

    @Override
    public ResponseBean fetchResult() {
        return new JobApi().addTrainingApply(this.trainId);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        ToastUtil.show(this.activity.context, response.getInfo());
        IntentUtil.startActivity(this.activity.context, MyTrainListActivity.class);
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(this.activity.context, response.getInfo());
    }

}
