/*
 * Routes touches on the view it is attached to into the chat screen's own touch handling.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener3 implements View.OnTouchListener {

    final ChatActivity chatActivity;

    ChatTouchListener3(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value decides whether the touch is consumed.
        return chatActivity.onTouchEvent(event);
    }
}
