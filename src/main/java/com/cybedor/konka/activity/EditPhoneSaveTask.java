/*
 * Drives a ProgressTask that saves a new number on the current user: activity.type 0 means the
 * phone number, and any other value means the extension. The number is set on the shared user
 * object before the request is sent. On success, the screen closes; on failure, the old value from
 * activity.phone is written back.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class EditPhoneSaveTask extends ProgressTask {

    final String phone;
    final EditPhoneActivity activity;

    EditPhoneSaveTask(EditPhoneActivity activity, Context context, String message, boolean cancelable, String newPhone) {
        super(context, message, cancelable);
        this.activity = activity;
        phone = newPhone;
    }

    @Override
    public ResponseBean fetchResult() {
        if (activity.type == 0)
            TApplication.getCurrentUser().setPhoneNum(phone);
        else
            TApplication.getCurrentUser().setExtension(phone);
        return (new UserApi()).updateUserInfo(TApplication.getCurrentUser());
    }

    @Override
    public void onSuccess(ResponseBean apimessage) {
        (new LocalDao()).saveUser(TApplication.currentUser);
        ToastUtil.show(activity, activity.getString(R.string.phone_verify_success));
        // The title's loading state is cleared before the screen finishes.
        activity.titleView.setLoading(false);
        activity.finish();
    }

    @Override
    public void onFailure(ResponseBean apimessage) {
        // Put the previous number back on the user
        if (activity.type == 0) {
            TApplication.getCurrentUser().setPhoneNum(activity.phone);
            ToastUtil.show(activity, apimessage.getInfo());
        } else {
            TApplication.getCurrentUser().setExtension(activity.phone);
            ToastUtil.show(activity, apimessage.getInfo());
        }
    }
}
