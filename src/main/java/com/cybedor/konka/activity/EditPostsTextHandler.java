/*
 * Receives message 15, posted by EditPostsTextSubmitThread, and hands its ResponseBean to the text
 * editor's handlePublishResponse on the handler's thread; other codes are ignored.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class EditPostsTextHandler extends Handler {
    final EditPostsTextActivity activity;

    EditPostsTextHandler(EditPostsTextActivity editpoststextactivity) {
        activity = editpoststextactivity;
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
