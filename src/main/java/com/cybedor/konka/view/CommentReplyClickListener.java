/*
 * Forwards a click to the comment list's itemClickListener, with the index found from the tag's
 * string and the tag itself.
 */
package com.cybedor.konka.view;

import android.view.View;

class CommentReplyClickListener implements View.OnClickListener {
  final CommentListView commentListView;

  CommentReplyClickListener(CommentListView commentListView) {
    this.commentListView = commentListView;
  }

  /** 通知外部点击 ***/
  @Override
  public void onClick(View v) {
    int index = commentListView.indexOfComment(v.getTag().toString());
    // Nothing is reported while no listener has been set.
    if (commentListView.itemClickListener != null) {
      commentListView.itemClickListener.onCommentAction(index, v.getTag());
    }
  }
}
