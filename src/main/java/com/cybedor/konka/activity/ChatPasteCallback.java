/*
 * Pastes clipboard text into the chat input, then rebuilds the whole input so that emoji codes are
 * drawn as images.
 */
package com.cybedor.konka.activity;

import android.text.ClipboardManager;
import android.text.SpannableString;

import com.cybedor.konka.interf.OnRefreshListener;
import com.cybedor.konka.util.EmojiSpanner;

/**
 * 刷新粘贴的文本
 */
class ChatPasteCallback implements OnRefreshListener {

    final ChatActivity chatActivity;

    ChatPasteCallback(ChatActivity chatActivity) {
        super();
        this.chatActivity = chatActivity;
    }

    @Override
    public void onRefresh() {
        // 先从系统剪切板获取文本
        ClipboardManager cmb = (ClipboardManager) chatActivity
                .getSystemService(chatActivity.CLIPBOARD_SERVICE);
        // 再将原有文本和粘贴内容写入EditText中
        CharSequence pasted = cmb.getText();
        // With no clipboard text nothing is appended, but the emoji pass below still runs over the
        // text already there.
        if (pasted != null) {
            chatActivity.inputEdit.append(pasted);
        }

        // 再在文本中查找表情
        try {
            // Matches codes such as "[emoji_012]": exactly three digits inside the brackets.
            String regular = "\\[emoji_[0-9]{3}\\]";
            SpannableString ss = EmojiSpanner.toSpannable(
                    chatActivity, EmojiSpanner.emojiSize,
                    chatActivity.inputEdit.getText().toString(), regular);
            chatActivity.inputEdit.setText(ss);
            // The cursor is placed at the end of the text.
            chatActivity.inputEdit.setSelection(chatActivity.inputEdit.getText().length());
        } catch (NumberFormatException e) {
            // If building the spans throws, the appended plain text stays in the field and only
            // the stack trace is printed.
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
