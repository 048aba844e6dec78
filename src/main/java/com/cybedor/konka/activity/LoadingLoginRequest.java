/*
 * Logs in with the given account and password while the loading screen shows. On success it sets
 * the application's current user and opens that user's database. It then sets up app config and
 * directories and starts the chat service. It posts the move to the main screen one second later.
 * On failure it switches to tourist mode and posts the same move after the same delay.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.chat.ChatService;
import com.cybedor.konka.database.DatabaseSchema;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.UserSession;

class LoadingLoginRequest extends PrefetchTask {
    final LoadingActivity activity;
    final String account;
    final String password;
    LoadingLoginRequest(LoadingActivity a, String account, String password) {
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
        TApplication.currentUser = (UserInfoBean) response.getObject();
        // The database is set up by user number, so currentUser has to be assigned first.
        DatabaseSchema.initDatabase(TApplication.currentUser.getUserNo());
        activity.initAppConfig();
        DirectoryUtils.initDirectories();
        activity.startService(new Intent().setClass(activity, ChatService.class));
        // 1000 is in milliseconds, so the main screen opens about one second after login.
        activity.handler.postDelayed(new LoadingAutoLoginSuccessRunnable(this), 1000);
    }

    @Override
    public void onFailure(ResponseBean response) {
        UserSession.loginAsTourist();
        activity.handler.postDelayed(new LoadingAutoLoginFailureRunnable(this), 1000);
    }

    @Override
    public ResponseBean prefetch() {
        // Returning null offers no prefetched response for this login.
        return null;
    }

    @Override
    public void onPrefetched(ResponseBean response) {
    }


}
