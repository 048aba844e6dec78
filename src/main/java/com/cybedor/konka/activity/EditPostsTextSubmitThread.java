/*
 * Sends a post to FriendCircleApi.addFriendCircle on its own thread and posts the response to the
 * activity's handler as message 15. content fills the argument where the photo post passes its
 * joined image urls; EditPostsTextClickListener supplies "" there.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class EditPostsTextSubmitThread extends Thread {
    final String topicKey;
    final String title;
    final String type;
    final String content;
    final EditPostsTextActivity activity;

    EditPostsTextSubmitThread(EditPostsTextActivity activity, String topicKey, String title, String type, String content) {
        super();
        this.activity = activity;
        this.topicKey = topicKey;
        this.title = title;
        this.type = type;
        this.content = content;
    }

    @Override
    public void run() {
        ResponseBean apimessage = (new FriendCircleApi()).addFriendCircle(topicKey, title, type, content);
        HandlerUtil.sendMessage(activity.handler, 15, apimessage);
    }
}
