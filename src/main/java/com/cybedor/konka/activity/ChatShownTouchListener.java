/*
 * Closes the face panel and the photo grid whenever the view with this listener is touched, and
 * returns false so the view still handles the touch.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatShownTouchListener implements View.OnTouchListener {

    final ChatActivity activity;

    ChatShownTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // isShown() is true only when the view and all its ancestors are visible, so a panel
        // hidden through its parent is left as it is.
        if (activity.faceView.isShown()) {
            activity.faceView.setVisibility(View.GONE);
        }

        if (activity.photoGrid.isShown()) {
            activity.photoGrid.setVisibility(View.GONE);
        }

        return false;
    }

}
