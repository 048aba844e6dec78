/*
 * Handles taps on the answer detail screen. The reply button opens the comment screen for this
 * answer, while the like and dislike buttons send actions only for a logged-in user. The login
 * check runs for every tap, including reply after the comment screen has been started. A
 * logged-out tap on reply therefore both opens the comment screen and shows the login dialog.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

class AnswerInfoClickListener implements View.OnClickListener {
    final AnswerInfoActivity activity;

    AnswerInfoClickListener(AnswerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.answer_reply) {
            Bundle bundle = new Bundle();
            bundle.putString(this.activity.getString(R.string.intent_key_answer_bean), this.activity.answerId);
            // Request code 27 is the code this activity's onActivityResult receives when the
            // comment screen returns.
            IntentUtil.startActivityForResult(this.activity, AnswerCommentActivity.class, bundle, 27);
        }
        if (!UserSession.isLoggedIn()) {
            DialogHelper.showLoginDialog(this.activity, false);
            ToastUtil.show(this.activity, this.activity.getString(R.string.message_login_hint));
            // Both boxes are unchecked again because the tap has already toggled them, and without
            // a login no action is sent.
            this.activity.likeBox.setChecked(false);
            this.activity.dislikeBox.setChecked(false);
            return;
        }
        switch (v.getId()) {
            case R.id.answer_like:
                // The value sent is the reverse of getIsPraise: "0" when it is "1", otherwise "1".
                // Because the literal is compared first, this holds even when getIsPraise is null.
                if ("1".equals(this.activity.detail.getIsPraise())) {
                    this.activity.deleteAnswer("0");
                    return;
                } else {
                    this.activity.deleteAnswer("1");
                    return;
                }
            case R.id.answer_dislike:
                // When the answer is already collected, "0" is sent; otherwise "1" is sent.
                // getIsCollect must not be null here.
                if (this.activity.detail.getIsCollect().equals("1")) {
                    this.activity.postAction(this.activity.answerId, "0");
                    return;
                } else {
                    this.activity.postAction(this.activity.answerId, "1");
                    return;
                }
            default:
                return;
        }
    }
}
