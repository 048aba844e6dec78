/*
 * Dispatches post details results on the UI thread. Messages 11 (praise), 16 (post deletion), 17
 * (new comment) and 18 (comment deletion) go to the activity's handle methods, while message 12
 * drives the reply input.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.bean.ResponseBean;

class PostsDetailsHandler extends Handler {

  final PostsDetailsActivity activity;

  PostsDetailsHandler(PostsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    // 12 switches reply mode by arg1: 1 plain comment, 2 reply to a comment, 0 back to waiting;
    // arg2 holds the comment's position and leaves postIndex, the opened post's place, as it is.
    switch (message.what) {
      case 11:
        activity.handlePraiseResult((ResponseBean) message.obj);
        break;
      case 16:
        activity.handleDeletePostResult((ResponseBean) message.obj);
        break;

      case 12:
        // A plain comment clears replyUserId and replyNickName, so the submitted text is not
        // linked to an earlier reply target.
        if (message.arg1 == 1) {
          // 评论时，设置变量，进入共用评论回复
          activity.replyUserId = "";
          activity.replyNickName = "";
          activity.showReplyInput("");
        } else if (message.arg1 == 2) {
          // 回复评论时，设置变量，进入共用评论回复
          CommentBean comment = (CommentBean) message.obj;

          activity.replyUserId = comment.getUserId();
          activity.replyNickName = comment.getNickName();

          // 显示回复对象
          String replay = activity.getString(R.string.tip_friend_cricle_reply_text);
          // The tip string is a format template; the comment author's nick name fills its
          // placeholder, and the result is passed to showReplyInput.
          activity.showReplyInput(String.format(replay, activity.replyNickName));
        } else if (message.arg1 == 0) {
          // 等待状态
          activity.resetReplyState();
        }
        break;
      case 17:
        activity.handleAddCommentResult((ResponseBean) message.obj);
        break;
      case 18:
        // The args come from DeleteCommentRunnable, where arg1 is 0 and arg2 is the comment's list
        // position.
        activity.handleDeleteCommentResult(message.arg1, message.arg2, (ResponseBean) message.obj);
        break;
    }
  }

}
