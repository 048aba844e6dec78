package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * Uploads TApplication.currentUser's profile under a progress dialog. On success, the profile is
 * saved locally and its sex and birthday are copied into the activity's gender and email fields as
 * the last accepted values. On failure, those fields are written back onto the current user,
 * undoing the edits made before the upload.
 */
class LogoutTask extends ProgressTask {
    final UserInfoActivity activity;

    LogoutTask(UserInfoActivity activity, Context context, String message, boolean cancelable) {
        super(context, message, cancelable);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return new UserApi().updateUserInfo(TApplication.currentUser);
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        new LocalDao().saveUser(TApplication.currentUser);
        // onFailure restores from these copies, so they are updated only after an upload succeeds.
        this.activity.gender = TApplication.currentUser.getSex();
        this.activity.email = TApplication.currentUser.getBirthday();
        ToastUtil.show(this.activity, this.activity.getString(R.string.toast_update_profile_success));
    }

    @Override
    public void onFailure(ResponseBean responseBean) {
        // restore the values saved before the update
        TApplication.currentUser.setSex(this.activity.gender);
        TApplication.currentUser.setBirthday(this.activity.email);
        this.activity.setupStatusBar();
        ToastUtil.show(this.activity, this.activity.getString(R.string.toast_update_profile_fail));
    }
}
