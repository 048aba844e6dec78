/*
 * Sends the typed email to the server for the current user. On success it stores the email on the
 * in-memory user, saves that user to the session store and closes the activity. On failure it
 * shows the server's info text.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

class BindEmailTask extends ProgressTask {

    final String email;

    final BindEmailActivity activity;

    BindEmailTask(BindEmailActivity activity, Context context, String message, boolean cancellable, String email) {
        super(context, message, cancellable);
        this.activity = activity;
        this.email = email;
    }

    @Override
    public ResponseBean fetchResult() {
        UserApi userApi = new UserApi();
        return userApi.bindEmail(TApplication.getCurrentUser().getUserId(), email);
    }

    @Override
    public void onSuccess(ResponseBean commonBean) {
        // The in-memory user is updated before saveUser so that the saved copy carries the new
        // email.
        TApplication.getCurrentUser().setEmail(email);
        UserSession.saveUser(TApplication.getCurrentUser());
        activity.finish();
    }

    @Override
    public void onFailure(ResponseBean commonBean) {
        ToastUtil.show(activity, commonBean.getInfo());
    }
}
