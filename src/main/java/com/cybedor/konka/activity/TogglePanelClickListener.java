/*
 * Switches the circle comment area between the emoji panel and the soft keyboard. The face
 * button's icon is set to the mode that another tap would switch to.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cybedor.konka.R;

class TogglePanelClickListener implements View.OnClickListener {

    final CircleActivity activity;

    TogglePanelClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isShown is false whenever the panel or any ancestor is hidden, and in that case the
        // panel branch below is taken.
        if (activity.faceView.isShown()) {
            activity.faceView.setVisibility(View.GONE);
            activity.faceButton
                    .setImageResource(R.drawable.chat_face_icon);
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Panel closed and icon reset, so the keyboard is brought up for inputEdit.
            manager.showSoftInput(activity.inputEdit, 0);
        } else {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through inputEdit's window token before the panel is made
            // visible and the keyboard icon is shown.
            manager.hideSoftInputFromWindow(
                    activity.inputEdit.getWindowToken(), 0);
            activity.faceView.setVisibility(View.VISIBLE);
            activity.faceButton
                    .setImageResource(R.drawable.chat_keyboard_icon);
        }
    }
}
