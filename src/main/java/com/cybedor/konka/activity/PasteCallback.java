/*
 * Pastes clipboard text at the end of the input box and redraws emoji tags as images.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.SpannableString;

import com.cybedor.konka.util.EmojiSpanner;
import com.cybedor.konka.interf.OnRefreshListener;

class PasteCallback implements OnRefreshListener {

    final AudistyleChatActivity activity;

    PasteCallback(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence pasted = clipboard.getText();
        // An empty clipboard returns null, and then nothing is pasted.
        if (pasted == null) {
            return;
        }
        activity.inputEdit.append(pasted);

        try {
            // The whole text is rescanned, so tags added earlier are converted too. setText resets
            // the cursor, so it is moved back to the end. On any of the caught exceptions the
            // pasted plain text stays.
            SpannableString spannableString = EmojiSpanner.toSpannable(activity, EmojiSpanner.emojiSize, activity.inputEdit.getText().toString(),
                    "\\[emoji_[0-9]{3}\\]");
            activity.inputEdit.setText(spannableString);
            activity.inputEdit.setSelection(activity.inputEdit.getText().length());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
