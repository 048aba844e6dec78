/*
 * Fetches the user's current points on a pool thread for CurrentIntegralActivity. On success it
 * does not touch views itself; it wraps the ResponseBean in a bundle under the id_entry key and
 * sends it as message 0 to the activity's handler. On failure it toasts the response's info.
 */
package com.cybedor.konka.activity.integration;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.api.RedeemApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class IntegralInfoTask extends ProgressTask {

    final CurrentIntegralActivity activity;

    IntegralInfoTask(CurrentIntegralActivity target, Context context,
            String message, boolean showProgress) {
        super(context, message, showProgress);
        activity = target;
    }

    @Override
    public ResponseBean fetchResult() {
        return new RedeemApi().findMyCurrentIntegral();
    }

    @Override
    public void onSuccess(ResponseBean response) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putSerializable(activity.getString(R.string.id_entry), response);
        message.what = 0;
        message.setData(bundle);
        // Handing off through the handler means the views are updated on the thread the handler is
        // bound to.
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity.context, response.getInfo());
    }

}
