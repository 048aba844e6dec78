/*
 * Receives message 17, the code CommentSendThread posts after a comment request. It passes the
 * request code from arg1 and the ResponseBean to CommentActivity.onCommentSubmitted and ignores
 * other codes.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class CommentHandler extends Handler {

    final CommentActivity activity;

    CommentHandler(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                // 朋友圈评论后的处理结构
                activity.onCommentSubmitted(msg.arg1, (ResponseBean) msg.obj);
                break;
            default:
                break;
        }
    }
}
