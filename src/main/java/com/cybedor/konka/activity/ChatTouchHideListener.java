/*
 * Hides the face panel and the menu grid whenever the message list is touched.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 列表触摸监听器
 *
 */
class ChatTouchHideListener implements View.OnTouchListener {

    final AudistyleChatActivity activity;

    ChatTouchHideListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.faceView.getVisibility() == View.VISIBLE) {
            activity.faceView.setVisibility(View.GONE);
        }
        if (activity.menuGrid.getVisibility() == View.VISIBLE) {
            activity.menuGrid.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles
        // clicks.
        return false;
    }
}
