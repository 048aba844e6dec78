/*
 * Posts a new comment or reply under a progress dialog and, on success, builds a local
 * AnswerCommentBean so the list updates without a reload. activity.answer decides the kind. When
 * it is null, the comment is top-level and the new count goes back to the caller as the activity
 * result. Otherwise activity.replyPosition picks the top-level comment whose second-level list
 * receives the reply. Both paths then reset the input, hint, selection and reply state, so the
 * next submit starts as a top-level comment.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.AnswerCommentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class AnswerCommentSubmitTask extends ProgressTask {
    final AnswerCommentActivity activity;
    final String answerId;
    final String content;
    final String parentId;
    final String replyName;

    AnswerCommentSubmitTask(AnswerCommentActivity activity, Context context, String message, boolean cancelable, String answerId, String content, String parentId, String replyName) {
        super(context, message, cancelable);
        this.activity = activity;
        this.answerId = answerId;
        this.content = content;
        this.parentId = parentId;
        this.replyName = replyName;
    }

    @Override
    public ResponseBean fetchResult() {
        // The request passes activity.answerId and the current user's id, followed by the four
        // values captured at construction. getCurrentUser() is dereferenced without a null check,
        // so it must return a user here.
        return new QuestionApi().addAnswerComment(this.activity.answerId, TApplication.getCurrentUser().getUserId(), this.answerId, this.content, this.parentId, this.replyName);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        this.activity.inputEdit.setText("");
        AnswerCommentBean newComment = new AnswerCommentBean();
        // The response object becomes the new comment id through toString, so a successful
        // response must carry a non-null object.
        newComment.setCommentId(result.getObject().toString());
        newComment.setUserId(TApplication.getCurrentUser().getUserId());
        newComment.setContent(this.answerId);
        // Display name: the real name when the employee flag is "1", else the nickname if it is
        // non-empty, else the user name.
        if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            newComment.setName(TApplication.getCurrentUser().getRealName());
        } else if (!TextUtils.isEmpty(TApplication.getCurrentUser().getNickName())) {
            newComment.setName(TApplication.getCurrentUser().getNickName());
        } else {
            newComment.setName(TApplication.getCurrentUser().getUserName());
        }
        newComment.setPortrait(TApplication.getCurrentUser().getPortrait());
        newComment.setUserId(TApplication.getCurrentUser().getUserId());
        newComment.setEmployeeFlag(TApplication.getCurrentUser().getEmployeeFlag());
        // Only the local date, in yyyy-MM-dd form, is stored as the comment time.
        newComment.setTime(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        // With no target comment this is a top-level comment: it goes to the front of the list and
        // addedComments counts it.
        if (this.activity.answer == null) {
            this.activity.comments.add(0, newComment);
            this.activity.addedComments++;
            Intent data = new Intent();
            data.putExtra(this.activity.getString(R.string.bundle_key_page), this.activity.addedComments);
            data.putExtra(this.activity.getString(R.string.bundle_key_answer_position), this.activity.answerPosition);
            // The result carries addedComments and the answer position so the caller can update
            // its counts.
            this.activity.setResult(Activity.RESULT_OK, data);
        } else {
            // reply to an existing comment
            newComment.setParentCommentId(this.activity.answer.getCommentId());
            newComment.setParentUserId(this.activity.answer.getUserId());
            newComment.setParentName(this.activity.answer.getName());
            // replyPosition must be a valid index into comments here. The reply is attached to
            // that top-level comment, and that comment's id becomes the reply's first comment id.
            newComment.setFirstCommentId(this.activity.comments.get(this.activity.replyPosition).getCommentId());
            this.activity.comments.get(this.activity.replyPosition).getSecondCommentList().add(newComment);
        }
        // -1 clears the adapter's selected row before the list is redrawn.
        this.activity.commentAdapter.setSelectedPosition(-1);
        this.activity.commentAdapter.notifyDataSetChanged();
        this.activity.inputEdit.setText("");
        this.activity.inputEdit.setHint(this.activity.getString(R.string.hint_edit_answer_publish));
        this.activity.titleBar.setExpanded(false);
        // Resetting replyPosition and answer returns the screen to top-level mode, so the next
        // submit takes the answer == null branch.
        this.activity.replyPosition = -1;
        this.activity.answer = null;
    }

    @Override
    public void onFailure(ResponseBean result) {
        ToastUtil.show(this.activity, result.getInfo());
    }
}
