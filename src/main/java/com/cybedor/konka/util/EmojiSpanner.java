package com.cybedor.konka.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.cybedor.konka.view.FaceView;

/**
 * Turns emoji tags such as [emoji_012] in a text into images of the FaceView emoji table.
 */
public class EmojiSpanner {

    /** Emoji size in dp used in chat text, the size the face panel inserts them at. */
    public static final int emojiSize = 24;

    /**
     * Every match of regex that names a known emoji becomes an image of size dp square; other
     * text stays as it is.
     */
    public static SpannableString toSpannable(Context context, int size, String text, String regex) {
        SpannableString spannable = new SpannableString(text);
        // Same dp-to-px rounding as DensityUtil.dip2px.
        int px = (int) (size * context.getResources().getDisplayMetrics().density + 0.5f);
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            // The whole match is the key, so regex must match tags exactly as emojiFaceMap holds
            // them.
            Integer resId = FaceView.emojiFaceMap.get(matcher.group());
            if (resId != null) {
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, px, px);
                // ALIGN_BOTTOM sets the image on the bottom of the line; EXCLUSIVE keeps text
                // typed at either edge outside the span.
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
