/*
 * Sends the password change using the user name and the passwords stored on the activity. On
 * success it shows a toast, logs the user out, returns RESULT_OK and closes the activity. On
 * failure it shows the server's info text.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Context;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

class ChangePasswordTask extends ProgressTask {

    final ChangePasswordActivity activity;

    ChangePasswordTask(ChangePasswordActivity activity, Context context, String message, boolean cancellable) {
        super(context, message, cancellable);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        UserApi userApi = new UserApi();
        return userApi.changePassword(activity.userName, activity.newPassword, activity.oldPassword);
    }

    @Override
    public void onSuccess(ResponseBean commonBean) {
        ToastUtil.show(activity, activity.getString(2131428022));
        // The user is logged out right after the change, so a caller that receives RESULT_OK gets
        // a logged-out session.
        UserSession.logout();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(ResponseBean commonBean) {
        ToastUtil.show(activity, commonBean.getInfo());
    }
}
