/*
 * Receives message 15, posted by EditPostsSubmitThread after the publish request, and passes its
 * ResponseBean to handlePublishResponse on the handler's thread; other codes are ignored.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class EditPostsHandler extends Handler {
    final EditPostsActivity activity;

    EditPostsHandler(EditPostsActivity editpostsactivity) {
        activity = editpostsactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 15:
                activity.handlePublishResponse((ResponseBean) message.obj);
                break;
        }
    }
}
