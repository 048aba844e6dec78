/*
 * Dispatches on the handler's thread. Message 11, posted by DetailsBrowseLoadRunnable, goes to
 * handleCommentResult with arg1 as the page position and obj as the ResponseBean; other codes are
 * ignored.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class DetailsBrowseHandler extends Handler {

    final DetailsBrowseActivity activity;

    DetailsBrowseHandler(DetailsBrowseActivity detailsbrowseactivity) {
        super();
        activity = detailsbrowseactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 11:
                activity.handleCommentResult(message.arg1, (ResponseBean) message.obj);
                break;
        }
    }
}
