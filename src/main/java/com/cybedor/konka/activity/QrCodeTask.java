/*
 * fetchResult asks the public account API for the account behind the scanned address. onSuccess
 * opens that account's info page, and onFailure shows the server's message.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

/**
 * Looks up the public account behind a scanned public-account QR address and opens its info page.
 */
class QrCodeTask extends RequestTask {
    final MessageActivity activity;
    final String url;

    QrCodeTask(MessageActivity activity, String url) {
        super(activity, activity.getString(R.string.process_loading_wait), true);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public ResponseBean fetchResult() {
        return new PublicAccountApi().findByQrCode(url);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        Bundle bundle = new Bundle();
        // The result object is cast to PublicAccountBean and passed whole as a serializable extra
        // under the dispatcher key.
        bundle.putSerializable(activity.getString(R.string.common_dispacher), (PublicAccountBean) result.getObject());
        IntentUtil.startActivityWithBundle(activity, AudistyleInfoActivity.class, bundle);
    }

    @Override
    public void onFailure(ResponseBean result) {
        // The toast text is the info message carried by the response.
        ToastUtil.show(activity, result.getInfo());
    }
}
