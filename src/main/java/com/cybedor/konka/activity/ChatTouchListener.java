/*
 * Forwards each touch on its view to the chat activity's onTouchEvent and returns whether that
 * call consumed it.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 列表触摸监听器
 *
 */
class ChatTouchListener implements View.OnTouchListener {

    final AudistyleChatActivity activity;

    ChatTouchListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onTouchEvent(event);
    }
}
