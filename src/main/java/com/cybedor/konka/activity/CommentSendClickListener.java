/*
 * Submits the trimmed comment text for the activity's post as the current user. It disables the
 * right title button before calling submitComment.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.TApplication;

class CommentSendClickListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentSendClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String commentContent = activity.commentEdit.getText().toString().trim();
        activity.titleView.setRightButtonEnabled(false);
        // The two empty strings fill the last two arguments, left blank here.
        activity.submitComment(activity.position,
                TApplication.currentUser.getUserId(), activity.postId,
                commentContent, "", "");
    }

}
