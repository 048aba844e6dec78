package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {

    final ChatActivity chatActivity;

    ChatTouchListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touch is handed to the activity's own touch handling; its return value decides
        // whether the event is consumed.
        return chatActivity.onTouchEvent(event);
    }
}
