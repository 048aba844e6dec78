/*
 * Opens the training details screen for the notice shown. A new TrainingItem carries the notice's
 * train id and training detail URL and is passed as a Serializable under the key_share bundle key.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.train.TrainDetailsActivity;
import com.cybedor.konka.model.training.TrainingItem;
import com.cybedor.konka.util.IntentUtil;

class NocticeDetailsTrainClickListener implements View.OnClickListener {

    final NocticeDetailsActivity activity;

    NocticeDetailsTrainClickListener(NocticeDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        // Fields other than these two keep their defaults.
        TrainingItem item = new TrainingItem();
        item.setTrainId(activity.notice.getTrainId());
        item.setDetailUrl(activity.notice.getTrainingDetailUrl());

        bundle.putSerializable(activity.getString(R.string.key_share),item);
        IntentUtil.startActivityWithBundle(activity.context, TrainDetailsActivity.class, bundle);

    }


}
