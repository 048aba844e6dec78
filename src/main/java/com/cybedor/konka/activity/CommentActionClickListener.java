/*
 * Decides what a tap on a comment in a post's details does: the current user's own comment asks
 * for confirmation to delete it, while anyone else's comment starts a reply.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.view.CommentActionListener;

class CommentActionClickListener implements CommentActionListener {

  final PostsDetailsActivity activity;

  CommentActionClickListener(PostsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCommentAction(int position, Object value) {
    CommentBean comment = activity.post.getCommentList().get(position);

    // 自己的评论，执行删除操作
    if (comment.getUserId().equals(TApplication.currentUser.getUserId())) {
      activity.confirmDeleteComment(position);
    } else {
      // 评论回复
      HandlerUtil.sendMessage(activity.handler, 12, 2, position,
          comment);
    }
  }

}
