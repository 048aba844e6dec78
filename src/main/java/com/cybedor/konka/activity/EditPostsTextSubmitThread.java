package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Publishes a text post off the main thread, reporting as code 15.
 */
class EditPostsTextSubmitThread extends Thread {
    final String topicKey;
    final String title;
    final String type;
    final String content;
    final EditPostsTextActivity activity;

    EditPostsTextSubmitThread(EditPostsTextActivity editpoststextactivity, String s, String s1, String s2, String s3) {
        super();
        activity = editpoststextactivity;
        topicKey = s;
        title = s1;
        type = s2;
        content = s3;
    }

    @Override
    public void run() {
        ResponseBean apimessage = (new FriendCircleApi()).addFriendCircle(topicKey, title, type, content);
        HandlerUtil.sendMessage(activity.handler, 15, apimessage);
    }
}
