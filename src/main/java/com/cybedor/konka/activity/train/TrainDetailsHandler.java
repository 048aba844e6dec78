/*
 * Handler tied to the details activity that shows the same fixed toast for every message it
 * receives, whatever the message's fields are.
 */
package com.cybedor.konka.activity.train;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.util.ToastUtil;

class TrainDetailsHandler extends Handler {

    final TrainDetailsActivity activity;

    TrainDetailsHandler(TrainDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        ToastUtil.show(this.activity.context, "Hello");
    }

}
