/*
 * Switches the chat toolbar between its add button and its camera button as the input text
 * changes.
 */
package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 对话窗口输入文本监听器
 */
class ChatInputWatcher implements TextWatcher {

    final ChatActivity chatActivity;

    ChatInputWatcher(ChatActivity chatActivity) {
        super();
        this.chatActivity = chatActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the edit box rather than the passed Editable and trims it, so input made only of
        // spaces counts as empty. For example, "  " keeps the add button, while " hi" shows the
        // camera button, which ChatToolbarClickListener uses to send the text.
        String inputext = chatActivity.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(inputext)) {
            chatActivity.cameraButton.setVisibility(View.GONE);
            chatActivity.addButton.setVisibility(View.VISIBLE);
        } else {
            chatActivity.cameraButton.setVisibility(View.VISIBLE);
            chatActivity.addButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
