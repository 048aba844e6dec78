package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.EmailValidator;

class BackspaceClickListener implements View.OnClickListener {

    final AudistyleChatActivity activity;

    BackspaceClickListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int cursorStart = activity.inputEdit.getSelectionStart();
        // The text is taken untrimmed, so the cursor index matches this
        // string.
        String content = activity.inputEdit.getText().toString();
        if (cursorStart >= 1) {
            // an emoji tag is 11 characters long and is removed as a whole
            if (cursorStart >= 11 && EmailValidator.isEmojiTag(content.substring(cursorStart - 11, cursorStart))) {
                activity.inputEdit.getText().delete(cursorStart - 11, cursorStart);
            } else {
                activity.inputEdit.getText().delete(cursorStart - 1, cursorStart);
            }
        }
    }
}
