/*
 * Sends one comment for CircleActivity to the server on whichever thread runs it. It then posts
 * message 17 to the activity's handler with requestCode as arg1 and the ResponseBean as obj, the
 * values CircleHandler passes to onCommentResult.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class SendRequestRunnable implements Runnable {

    final CircleActivity activity;
    final String commenterId;
    final String postId;
    final String commentContent;
    /**
     * Id and nickname of the user being replied to; both are passed straight through to
     * addFriendCircleComment.
     */
    final String userCommentId;
    final String userCommentName;
    /**
     * Not sent to the server; it is echoed back unchanged in arg1 so the handler can match the
     * response to its request.
     */
    final int requestCode;

    SendRequestRunnable(CircleActivity activity, String commenterId, String postId, String commentContent, String userCommentId, String userCommentName, int requestCode) {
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
        FriendCircleApi api = new FriendCircleApi();
        ResponseBean response = api.addFriendCircleComment(commenterId, postId, commentContent, userCommentId, userCommentName);
        // arg2 is unused and fixed at 0.
        HandlerUtil.sendMessage(activity.handler, 17, requestCode, 0, response);
    }

}
