/*
 * Forwards a comment row click to the list's itemClickListener, with the index looked up from the
 * string form of the view's tag.
 */
package com.cybedor.konka.view;

import android.view.View;

class CommentItemClickListener implements View.OnClickListener {

  final CommentListView commentListView;

  CommentItemClickListener(CommentListView commentListView) {
    this.commentListView = commentListView;
  }

  /** 通知外部点击 ***/
  @Override
  public void onClick(View v) {
    // The clicked view must carry a tag; a null tag would throw here.
    int index = commentListView.indexOfComment(v.getTag().toString());
    if (commentListView.itemClickListener != null) {
      commentListView.itemClickListener.onCommentAction(index, v.getTag());
    }
  }
}
