/*
 * Pastes the clipboard text at the end of the question editor, then re-renders the whole editor
 * text so that each [emoji_NNN] token with three digits is shown through EmojiSpanner at
 * EmojiSpanner.emojiSize.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.text.ClipboardManager;
import android.text.SpannableString;

import com.cybedor.konka.interf.OnRefreshListener;
import com.cybedor.konka.util.EmojiSpanner;

class ClipboardPasteCallback implements OnRefreshListener {
	
	final AddQuestionActivity activity;
	
	ClipboardPasteCallback(AddQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		ClipboardManager cManager = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
		// An empty clipboard gives null from getText(), so nothing is appended then.
		CharSequence clipText = cManager.getText();
		if (clipText != null) {
			activity.contentEdit.append(clipText);
		}
		// Any of the three caught exceptions only prints a stack trace, and the appended clipboard
		// text stays in the editor.
		try {
			SpannableString str = EmojiSpanner.toSpannable(activity,
		    		EmojiSpanner.emojiSize,
		    		activity.contentEdit.getText().toString(),
		    		"\\[emoji_[0-9]{3}\\]");
		    activity.contentEdit.setText(str);
		    // The cursor is placed at the end of the text.
		    activity.contentEdit.setSelection(activity.contentEdit.getText().length());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (SecurityException e) {  
			e.printStackTrace();  
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
}
