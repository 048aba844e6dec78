/*
 * Works as a backspace key for the circle comment box, deleting either a whole 11-character emoji
 * tag or one character before the cursor.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.EmailValidator;

class BackspaceClickListener2 implements View.OnClickListener {

    final CircleActivity activity;

    BackspaceClickListener2(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int end = activity.inputEdit.getSelectionStart();
        // untrimmed so that the indices match the cursor position
        String mobileNo = activity.inputEdit.getText().toString();
        // getSelectionStart gives 0 at the start of the text and -1 with no selection, and in both
        // cases nothing is deleted.
        if (end >= 1) {
            // With the cursor at 20, the characters 9..20 are checked, and if they form an emoji
            // tag all 11 go at once.
            if (end >= 11 && EmailValidator.isEmojiTag(mobileNo.substring(end - 11, end))) {
                activity.inputEdit.getText().delete(end - 11, end);
            } else {
                activity.inputEdit.getText().delete(end - 1, end);
            }
        }
    }

}
