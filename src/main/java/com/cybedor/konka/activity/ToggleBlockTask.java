/*
 * Sends the notification switch's new value for the current user under a progress dialog. On
 * success, the value is stored on the current user through setIsPhone. On failure, the switch is
 * flipped back and the server's message is shown.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class ToggleBlockTask extends ProgressTask {
    final UserInfoActivity activity;
    final String targetId;

    /**
     * targetId is the value sent and stored, such as the "0" or "1" that UserInfoClickListener
     * chooses from the switch state.
     */
    ToggleBlockTask(UserInfoActivity activity, Context context, String message, boolean cancelable, String str) {
        super(context, message, cancelable);
        this.activity = activity;
        this.targetId = str;
    }

    @Override
    public ResponseBean fetchResult() {
        return new UserApi().updateEmployeePhone(TApplication.getCurrentUser().getUserId(), this.targetId);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        TApplication.getCurrentUser().setIsPhone(this.targetId);
        ToastUtil.show(this.activity, this.activity.getString(R.string.toast_set_push_success));
    }

    @Override
    public void onFailure(ResponseBean result) {
        // revert the switch to its previous state
        if (this.activity.notifyCheck.isChecked()) {
            this.activity.notifyCheck.setChecked(false);
        } else {
            this.activity.notifyCheck.setChecked(true);
        }
        ToastUtil.show(this.activity, result.getInfo());
    }
}
