package com.cybedor.konka.activity;

import android.app.Activity;
import android.text.ClipboardManager;
import android.text.SpannableString;

import com.cybedor.konka.interf.OnRefreshListener;
import com.cybedor.konka.util.EmojiSpanner;

/**
 * Appends the clipboard text to the content box and then re-renders tokens like [emoji_012] as
 * emoji spans.
 */
class ClipboardPasteCallback implements OnRefreshListener {
	
	final AddQuestionActivity activity;
	
	ClipboardPasteCallback(AddQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		ClipboardManager cManager = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
		// An empty clipboard gives null from getText(). How append handles null is not shown here.
		activity.contentEdit.append(cManager.getText());
		try {
			SpannableString str = EmojiSpanner.toSpannable(activity,
		    		EmojiSpanner.emojiSize,
		    		activity.contentEdit.getText().toString(),
		    		"\\[emoji_[0-9]{3}\\]");
		    activity.contentEdit.setText(str);
		    // The cursor goes one character before the end of the trimmed text. Empty text gives
		    // -1, which throws the IllegalArgumentException or IndexOutOfBoundsException family.
		    // Only IllegalArgumentException is caught.
		    activity.contentEdit.setSelection(activity.contentEdit.getText().toString().trim().length() - 1);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (SecurityException e) {  
			e.printStackTrace();  
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
}
