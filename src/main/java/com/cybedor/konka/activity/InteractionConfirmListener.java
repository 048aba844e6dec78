package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class InteractionConfirmListener  implements DialogClickListener {

  final PostsDetailsActivity activity;

  InteractionConfirmListener(PostsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(ConfirmDialog dialog, int position, Object value) {
    // Any dialog position confirms; the post is deleted by its author and message id.
    activity.deletePost(activity.post.getUserId(), activity.post.getMessageId());
    dialog.dismiss();
  }

}
