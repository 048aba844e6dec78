/*
 * Chat row for text that may hold HTML: if the message looks like markup it is parsed as HTML and
 * keeps only its links, otherwise emoji tokens are turned into images.
 */
package com.cybedor.konka.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.cybedor.konka.holder.ChatMessageView;
import com.cybedor.konka.util.EmojiSpanner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HtmlTextItemView extends ChatMessageView {

	TextView textView;

	public HtmlTextItemView() {
	}

	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		textView = new TextView(context);
		textView.setTextSize(16F);
		contentLayout.addView(textView);
		return view;
	}

	@Override
	public void needsEventBus() {
		super.needsEventBus();
		// Matches a paired tag with attributes, the closing name tied to the opening one by the
		// backreference, or any self-closing tag; e.g. <a href="x">go</a> matches, while
		// <b>bold</b> has no space after the name and takes the plain-text path.
		String s = "<(\\S*?) [^>]*>.*?</\\1>|<.*?/>";
		Matcher matcher = Pattern.compile(s).matcher(message.getMessage());
		if (!matcher.find()) {
			// Tokens are [emoji_ plus exactly three digits, e.g. [emoji_007].
			SpannableString spannablestring = EmojiSpanner.toSpannable(context, EmojiSpanner.emojiSize, message.getMessage(), "\\[emoji_[0-9]{3}\\]");
			textView.setText(spannablestring);
		} else {
			Spannable spannable = (Spannable) Html.fromHtml(message.getMessage());
			SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(spannable);
			URLSpan aurlspan[] = spannable.getSpans(0, spannable.length(), URLSpan.class);
			// Clearing every span drops all HTML styling; the loop then puts back only the links,
			// as LinkSpan over the same start and end offsets.
			spannablestringbuilder.clearSpans();
			int i = aurlspan.length;
			for(int j = 0;j<i;j++) {
				URLSpan urlspan = aurlspan[j];
				LinkSpan linkspan = new LinkSpan(urlspan.getURL(), context);
				int k = spannable.getSpanStart(urlspan);
				int l = spannable.getSpanEnd(urlspan);
				spannablestringbuilder.setSpan(linkspan, k, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			
			// Without this movement method the link spans would not receive taps.
			textView.setMovementMethod(LinkMovementMethod.getInstance());
			textView.setText(spannablestringbuilder);
		}
		return;
	}
	
}
