package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

/**
 * Handles scanned plain text: a personal QR code holds the user's id, so the text is looked up as
 * a user and that profile opens; text that is no user is shown as it is.
 */
class ScanTextTask extends ProgressTask {
    final MessageActivity activity;
    final String text;

    ScanTextTask(MessageActivity activity, String text) {
        super(activity, activity.getString(R.string.process_loading_wait), true);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public ResponseBean fetchResult() {
        // The scanned text is sent unchanged as the user number.
        return new ContactApi().getUserInfoByUserNo(text);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        MemberInfoBean member = (MemberInfoBean) result.getObject();
        Bundle bundle = new Bundle();
        // Both the scanned number and the username are passed on for the profile screen to load.
        bundle.putString(activity.getString(R.string.intent_key_userno), text);
        bundle.putString(activity.getString(R.string.intent_key_username), member.getUsername());
        IntentUtil.startActivityWithBundle(activity, MemberInfoActivity.class, bundle);
    }

    @Override
    public void onFailure(ResponseBean result) {
        // Failure shows the scanned text itself, not result.getInfo().
        ToastUtil.show(activity, text);
    }
}
