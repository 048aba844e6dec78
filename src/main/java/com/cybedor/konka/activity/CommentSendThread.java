/*
 * Posts one friend-circle comment to the server off the main thread. It reports back through the
 * activity's handler as message 17, with the caller's request code in arg1 and the ResponseBean as
 * obj, the values CommentHandler reads.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class CommentSendThread extends Thread {

    final CommentActivity activity;
    final String commenterId;
    final String postId;
    final String commentContent;
    /**
     * Id and nickname of the user being replied to; callers pass them straight through to
     * addFriendCircleComment.
     */
    final String userCommentId;
    final String userCommentName;
    /**
     * Not sent to the server; it is echoed back unchanged in arg1 so the receiver can match the
     * response to its request.
     */
    final int requestCode;

    CommentSendThread(CommentActivity activity, String commenterId, String postId, String commentContent, String userCommentId, String userCommentName, int requestCode) {
        this.activity = activity;
        this.commenterId = commenterId;
        this.postId = postId;
        this.commentContent = commentContent;
        this.userCommentId = userCommentId;
        this.userCommentName = userCommentName;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        FriendCircleApi friendCircleApi = new FriendCircleApi();
        ResponseBean response = friendCircleApi.addFriendCircleComment(commenterId, postId,
        		commentContent, userCommentId, userCommentName);
        // arg2 is unused and fixed at 0.
        HandlerUtil.sendMessage(activity.handler, 17, requestCode, 0, response);
    }

}
