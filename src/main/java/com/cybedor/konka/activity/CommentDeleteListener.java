/*
 * Confirm action for deleting one comment of the open post: it sends the current user's id and the
 * id of the comment at the stored position to deleteComment, then dismisses the dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class CommentDeleteListener implements DialogClickListener {

  final PostsDetailsActivity activity;

  final int position;

  CommentDeleteListener(PostsDetailsActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  /**
   * The position fixed at construction is used; the dialog's own position argument is ignored.
   */
  @Override
  public void onClick(ConfirmDialog dialog, int postion, Object value) {
    // 提交删除
    activity.deleteComment(position, TApplication.currentUser.getUserId(),
        activity.post.getCommentList().get(position).getCommentId());
    dialog.dismiss();
  }

}
