/*
 * Validates and sends the trimmed text in the comment box. A logged-out user gets the login
 * dialog, and blank text gets a toast. A reply to one's own comment (matching user ids) is refused
 * and resets reply mode. Otherwise submitComment is called with empty reply fields for a plain
 * comment, or with the target's user id, its comment id and the top-level comment id at
 * replyPosition.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

/**
 * 发送评论或回复
 */
class NewsCommentSubmitListener implements View.OnClickListener {

    final NewsCommentActivity activity;

    NewsCommentSubmitListener(NewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String value = activity.inputEdit.getText().toString().trim();
        if (UserSession.isLoggedIn()) {
            if (!TextUtils.isEmpty(value)) {
                if (activity.replyTarget == null) {
                    activity.submitComment(value, "", "", "");
                } else {
                    if (activity.replyTarget.getUserId().equals(TApplication.getCurrentUser().getUserId())) {

                        activity.inputEdit.setText("");
                        activity.inputEdit.setHint(activity.getString(R.string.input_comment));
                        activity.titleBar.setLoading(false);
                        activity.replyTarget = null;

                        ToastUtil.show(activity, activity.getString(R.string.not_reply_self));
                    } else {
                        // replyPosition must still point at the top-level comment chosen in
                        // NewsCommentReplyListener. CommentPostTask resets it to -1 only after
                        // success.
                        activity.submitComment(value, activity.replyTarget.getUserId(), activity.replyTarget.getCommentId(), activity.commentList.get(activity.replyPosition).getCommentId());
                    }
                }
            } else {
                ToastUtil.show(activity, activity.getString(R.string.reply_no_null));
            }
        } else {

            DialogHelper.showLoginDialog(activity, false);
            ToastUtil.show(activity, activity.getString(R.string.not_login));
        }
    }
}
