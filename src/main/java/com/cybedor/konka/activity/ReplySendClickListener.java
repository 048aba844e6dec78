/*
 * Sends the reply box text as a comment on the open post, or as a reply when replyUserId and
 * replyNickName are set, then returns the reply input to its waiting state.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.ToastUtil;

class ReplySendClickListener implements View.OnClickListener {

  final PostsDetailsActivity activity;

  ReplySendClickListener(PostsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String content = activity.inputEdit.getText().toString().trim();
    // Input made only of whitespace is empty after trim, so it just shows a toast and leaves the
    // reply state unchanged.
    if (TextUtils.isEmpty(content)) {
      ToastUtil.show(activity, activity.getString(R.string.tip_friend_cricle_comment_empyt));
    } else {
      String postId = activity.post.getMessageId();

      // 提交评论，添加评论，或回复评论
      activity.submitReply(activity.postIndex, TApplication.currentUser.getUserId(), postId, content,
          activity.replyUserId, activity.replyNickName);

      // 完成本次回复，进入等待状态
      activity.resetReplyState();
    }

  }

}
