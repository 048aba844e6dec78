/*
 * Carries out, on the handler's thread, the circle screen updates that arrive as messages. Code 12
 * opens, retargets or closes the comment input, and 17 passes a comment result to onCommentResult.
 * Code 29 calls loadPosts with the current pageIndex, while 30 first resets pageIndex to 1.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.bean.ResponseBean;

class CircleHandler extends Handler {

    final CircleActivity activity;

    CircleHandler(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 12:
                // arg1 selects the action and arg2 carries the post index; 1 starts a comment on
                // the post itself, so any earlier reply target is cleared.
                if (msg.arg1 == 1) {
                    activity.selectedIndex = msg.arg2;
                    activity.replyTo = "";
                    activity.replyToName = "";
                    activity.showInput("");
                    // The list position is the post index plus one.
                    activity.listView.setSelection(activity.selectedIndex + 1);
                } else if (msg.arg1 == 2) {// 评论用户
                    // Replying to a comment, so msg.obj must be that CommentBean; its author
                    // becomes replyTo and replyToName, which SendPostClickListener later sends.
                    activity.selectedIndex = msg.arg2;
                    CommentBean bean = (CommentBean) msg.obj;
                    activity.replyTo = bean.getUserId();
                    activity.replyToName = bean.getNickName();
                    // reply_format is filled with the nickname through String.format, so it needs
                    // one placeholder for it.
                    String format = activity.getString(R.string.reply_format);
                    activity.showInput(String.format(format,
                            activity.replyToName));
                } else {
                    // An arg1 of 0 resets the input, and any other value is ignored.
                    if (msg.arg1 == 0) {
                        activity.resetInput();
                    }
                }
                break;
            case 17:
                activity.onCommentResult(msg.arg1, (ResponseBean) msg.obj);
                break;
            case 29://刷新
                activity.loadPosts();
                break;
            case 30://刷新
            	// With pageIndex at 1, FriendCircleLoader reads the cached first page and clears
            	// the list on success instead of appending.
            	activity.pageIndex = 1;
                activity.loadPosts();
                break;
            default:
                break;
        }
    }

}
