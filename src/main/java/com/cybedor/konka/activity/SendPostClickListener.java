/*
 * Rejects empty text with a toast. Otherwise it looks up the selected post's message id, starts
 * the comment request through postCommentAsync and resets the input.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.ToastUtil;

/**
 * Sends the typed comment for the post at selectedIndex, with replyTo and replyToName set by
 * CircleHandler.
 */
class SendPostClickListener implements View.OnClickListener {

    final CircleActivity activity;

    SendPostClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String commentContent = activity.inputEdit.getText().toString().trim();
        // The text is trimmed first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtil.show(activity,
                    activity.getString(R.string.input_empty));
        } else {
            // selectedIndex must be a valid index into posts here.
            CircleBean bean = activity.posts.get(activity.selectedIndex);
            String postId = bean.getMessageId();
            activity.postCommentAsync(activity.selectedIndex,
                    TApplication.currentUser.getUserId(), postId,
                    commentContent, activity.replyTo, activity.replyToName);
            // The input is reset right after the request starts, not when its result arrives.
            activity.resetInput();
        }
    }
}
