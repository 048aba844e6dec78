package com.cybedor.konka.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colour and emoji spans for list texts.
 */
public class SpanUtils {

	/**
	 * Colours the characters from start up to end.
	 */
	public static void setColor(Spannable text, int start, int end, int color) {
		// end is exclusive: start 0 and end 3 colour three characters.
		text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Shows every match of regex from start on as its emoji picture, sizeDp wide and high. A tag
	 * "[emoji_012]" takes the drawable emoji_012; tags without a drawable stay text.
	 */
	public static SpannableString parseEmoji(Context context, int sizeDp, SpannableString text, String regex, int start) {
		int size = DensityUtil.dip2px(context, sizeDp);
		Matcher matcher = Pattern.compile(regex).matcher(text);
		// find(start) resets the matcher and searches from start; moving start to the match end
		// keeps it from finding the same tag forever.
		while (matcher.find(start)) {
			String tag = matcher.group();
			// The brackets are stripped, so "[emoji_012]" looks up emoji_012; a match must be at
			// least 2 characters.
			int resId = context.getResources().getIdentifier(tag.substring(1, tag.length() - 1), "drawable",
					context.getPackageName());
			if (resId != 0) {
				Drawable drawable = context.getResources().getDrawable(resId);
				drawable.setBounds(0, 0, size, size);
				text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			start = matcher.end();
		}
		return text;
	}
}
