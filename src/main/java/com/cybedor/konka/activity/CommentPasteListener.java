package com.cybedor.konka.activity;

import android.content.Context;
import android.text.SpannableString;

import com.cybedor.konka.interf.OnRefreshListener;
import com.cybedor.konka.util.EmojiSpanner;

/**
 * Pastes clipboard text into the comment box and shows emoji codes as images.
 */
class CommentPasteListener implements OnRefreshListener {

    final NewsCommentActivity activity;

    CommentPasteListener(NewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        android.text.ClipboardManager clips = (android.text.ClipboardManager) activity.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // A null clipboard text would be appended as-is before any handling.
        activity.inputEdit.append(clips.getText());
        try {
            // Re-spans the whole text, turning tokens shaped like [emoji_ and three digits into
            // image spans.
            SpannableString spannableString = EmojiSpanner.toSpannable(activity, EmojiSpanner.emojiSize,
                    activity.inputEdit.getText().toString(), "\\[emoji_[0-9]{3}\\]");

            activity.inputEdit.setText(spannableString);
            // The index comes from the trimmed length minus one. For "ab " it gives 1, not the
            // end, and an empty box gives -1, which setSelection rejects.
            int index = activity.inputEdit.getText().toString().trim().length() - 1;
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
