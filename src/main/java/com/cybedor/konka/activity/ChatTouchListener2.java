/*
 * Hides the face panel and the photo grid on any touch, and returns false so the touch is not
 * consumed.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener2 implements View.OnTouchListener {

    final ChatActivity activity;

    ChatTouchListener2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Checks each view's own visibility, so it hides a panel set to VISIBLE even when a parent
        // hides it. This differs from the isShown() check in ChatShownTouchListener.
        if (activity.faceView.getVisibility() == View.VISIBLE) {
            activity.faceView.setVisibility(View.GONE);
        }
        if (activity.photoGrid.getVisibility() == View.VISIBLE) {
            activity.photoGrid.setVisibility(View.GONE);
        }
        return false;
    }

}
