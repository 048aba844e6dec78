/*
 * Appends any clipboard text to the comment input, then rebuilds the whole input as a spannable in
 * which EmojiSpanner turns each tag of the form [emoji_ plus three digits] into an emoji. It then
 * moves the cursor to the end.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.text.SpannableString;

import com.cybedor.konka.interf.OnRefreshListener;
import com.cybedor.konka.util.EmojiSpanner;

class CommentPasteListener implements OnRefreshListener {

    final NewsCommentActivity activity;

    CommentPasteListener(NewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        android.text.ClipboardManager clips = (android.text.ClipboardManager) activity.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // Only clipboard text is appended; a clipboard without text adds nothing.
        CharSequence pasted = clips.getText();
        if (pasted != null) {
            activity.inputEdit.append(pasted);
        }
        try {
            // The whole input is converted, not only the pasted part, so tags typed earlier are
            // spanned as well.
            SpannableString spannableString = EmojiSpanner.toSpannable(activity, EmojiSpanner.emojiSize,
                    activity.inputEdit.getText().toString(), "\\[emoji_[0-9]{3}\\]");

            activity.inputEdit.setText(spannableString);
            // The cursor is placed at the end of the text.
            int index = activity.inputEdit.getText().length();
            activity.inputEdit.setSelection(index);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
