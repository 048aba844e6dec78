/*
 * Performs an interactive login from the login screen. On success the returned user becomes the
 * activity's account and the application's current user. The user's database and directories are
 * then prepared, the chat service starts, the main screen opens and the loading screen finishes.
 * On failure the response info is shown as a toast and the session falls back to tourist.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.chat.ChatService;
import com.cybedor.konka.database.DatabaseSchema;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

class LoginRequest extends PrefetchTask {
    final LoginActivity activity;
    final String account;
    final String password;
    LoginRequest(LoginActivity a, Context context, String message, boolean showMask, String account, String password) {
        super(context, message, showMask);
        activity = a;
        this.account = account;
        this.password = password;
    }

    @Override
    public ResponseBean fetchResult() {
        return new UserApi().login(account, password);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        activity.account = (UserInfoBean) response.getObject();
        // The current user is set before initDatabase, which is keyed by the same user's number.
        TApplication.setCurrentUser(activity.account);
        DatabaseSchema.initDatabase(activity.account.getUserNo());
        activity.saveUserAndNavigate();
        DirectoryUtils.initDirectories();
        activity.startService(new Intent().setClass(activity, ChatService.class));
        IntentUtil.startActivity(activity, MainActivity.class);
        // finishLoading is called on the class, so the loading screen closes without this task
        // holding a reference to it.
        LoadingActivity.finishLoading();
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
        UserSession.loginAsTourist();
    }

    @Override
    public ResponseBean prefetch() {
        // Returning null means there is no cached response to show before the network login.
        return null;
    }

    @Override
    public void onPrefetched(ResponseBean response) {
    }
}
