package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.EmailValidator;

/**
 * Deletes one character before the cursor. If the 11 characters before the cursor form an emoji
 * tag, it removes all of them at once.
 */
class ChatBackspaceListener implements View.OnClickListener{

    final ChatActivity activity;

    ChatBackspaceListener(ChatActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        int cursorStart = activity.inputEdit.getSelectionStart();
        // The untrimmed editor text keeps indexes aligned with the span being deleted.
        String text = activity.inputEdit.getText().toString();
        if(cursorStart >= 1){
            if(cursorStart >= 11 && EmailValidator.isEmojiTag(text.substring(cursorStart - 11, cursorStart))){
                activity.inputEdit.getText().delete(cursorStart - 11,cursorStart);
            }else{
                activity.inputEdit.getText().delete(cursorStart - 1,cursorStart);
            }
        }
        
    }

}
