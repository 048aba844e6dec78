/*
 * Builds a vertical index strip of 28 equally tall letters, "!" and "#" followed by A to Z, and
 * routes touches on the strip to a LetterTouchListener built with this view. The constructors
 * build nothing, so setupLetters must run before setTextColor, whose loop would otherwise reach
 * empty array slots.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.OnResultListener;
import com.cybedor.konka.util.DensityUtil;

public class LetterIndexView extends LinearLayout {
    private Context context;

    private TextView[] letterViews = new TextView[28];//前两个为!和#，其余为字母A-Z

    OnResultListener indexListener;

    public LetterIndexView(Context context) {
        super(context);
        this.context = context;
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    final void setTextColor(int color) {
        for (int i = 0; i < 28; i++) {
            letterViews[i].setTextColor(color);
        }
    }

    public void setupLetters(OnResultListener listener) {
        indexListener = listener;
        this.setBackgroundColor(getResources().getColor(R.color.bg_index));
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);

        for (int i = 0; i < 28; i++) {

            letterViews[i] = new TextView(context);
            letterViews[i].setGravity(Gravity.CENTER);

            // Character code i + 63 maps i = 2 to 65, 'A', and i = 27 to 90, 'Z'; the codes for 0
            // and 1 are not used.
            char letter = (char) (i + 63);
            if (i == 0){
                letterViews[i].setText("!");
            } else if (i == 1){
                letterViews[i].setText("#");
            } else {
                letterViews[i].setText(letter + "");
            }
            letterViews[i].setPadding(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), 0);
            // Alpha 0, so the letter backgrounds are fully transparent.
            letterViews[i].setBackgroundColor(0x00FF0000);
            letterViews[i].setTextSize(12);
            letterViews[i].setTextColor(Color.BLACK);
            // Zero height with weight 1 splits the strip's height equally among the 28 letters.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0);
            params.weight = 1;
            letterViews[i].setLayoutParams(params);
            this.addView(letterViews[i]);
        }
        this.setOnTouchListener(new LetterTouchListener(this));
    }

}
