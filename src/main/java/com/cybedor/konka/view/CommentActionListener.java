/*
 * Callback for comment clicks, giving the comment's index and its tag object.
 */
package com.cybedor.konka.view;

public interface CommentActionListener {

  /** 评论项点击时响应 **/
  void onCommentAction(int position, Object data);

}
