/*
 * Chooses what the next submit answers, based on the list item tapped. Position -1 or a null
 * object returns to plain comment mode. Otherwise the input gets focus and the soft keyboard, and
 * replyTarget becomes either the top-level comment (negative action) or the reply at index action
 * within it. replyPosition is stored in every case and is later used to find the top-level
 * comment.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.OnItemActionListener;
import com.cybedor.konka.bean.NewsCommentBean;

/**
 * 选择回复对象
 */
class NewsCommentReplyListener implements OnItemActionListener {

    final NewsCommentActivity activity;

    NewsCommentReplyListener(NewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int position, Object object, int action) {
        NewsCommentBean bean = (NewsCommentBean) object;

        activity.replyPosition = position;
        if (position == -1 || object == null) {
            activity.inputEdit.setHint(activity.getString(R.string.input_comment));
            activity.replyTarget = null;
            activity.titleBar.setLoading(false);
        } else {

            activity.inputEdit.requestFocus();
            activity.inputEdit.setFocusable(true);
            activity.inputEdit.setFocusableInTouchMode(true);

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.inputEdit, 0);

            String format = activity.getString(R.string.forward_reply);
            if (action < 0) {
                activity.inputEdit.setHint(String.format(format, bean.getName()));
                activity.replyTarget = bean;
            } else {
                // action is an index into the replies, so it must be below getReplies().size();
                // for example, action 2 needs at least three replies.
                activity.inputEdit.setHint(String.format(format, bean.getReplies().get(action).getName()));
                activity.replyTarget = bean.getReplies().get(action);
            }
        }
    }
}
