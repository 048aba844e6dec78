/*
 * Receives results posted by the adapter's worker threads and animation loops and applies them to
 * the adapter on the handler's thread. The codes are praise (11), feed delete (16), comment delete
 * (18), header padding steps (100) and progress hiding (102).
 */
package com.cybedor.konka.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cybedor.konka.bean.ResponseBean;

class MainHandler extends Handler {

    final TimelineAdapter adapter;

    MainHandler(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 11:
            adapter.onPraiseResult(msg.arg1, (ResponseBean) msg.obj);
            break;
        case 16:
            adapter.onFeedDeleted(msg.arg1, (ResponseBean) msg.obj);
            break;
        case 18:
            adapter.onCommentDeleted(msg.arg1, msg.arg2, (ResponseBean) msg.obj);
            break;
        case 100:
            // This reads pullOffset when the message is handled, not from the message, so each
            // step shows the latest value.
            adapter.setHeaderPadding(adapter.pullOffset);
            break;
        case 102:
            if (msg.arg1 == 0 && adapter.progressBar.isShown()) {
                adapter.progressBar.setVisibility(View.GONE);
            }
            break;
        }
    }
}
