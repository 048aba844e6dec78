/*
 * Gates question submission on login: a tap calls the activity's submit only when UserSession
 * reports a logged-in user.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

class AddQuestionClickListener implements View.OnClickListener {
    final AddQuestionActivity activity;

    AddQuestionClickListener(AddQuestionActivity addquestionactivity) {
        activity = addquestionactivity;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.isLoggedIn()) {
            // Without a session, the login dialog opens and a toast asks the user to log in first;
            // nothing is submitted.
            DialogHelper.showLoginDialog(activity, false);
            ToastUtil.show(activity, activity.getString(R.string.please_login_first));
        } else {
            activity.submit();
        }
    }
}
