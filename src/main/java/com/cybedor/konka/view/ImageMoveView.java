/*
 * Wraps one image button with no background in a relative layout, anchored bottom center with 10
 * px right and bottom margins. Touches on the button go to a MoveTouchListener built with this
 * view. The package-visible position and offset fields and buttonParams are reachable from that
 * listener, while this class itself writes only windowLocation. A MoveClickListener is kept apart
 * from the normal click listener.
 */
package com.cybedor.konka.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * 移动效果View
 **/
public class ImageMoveView extends RelativeLayout {

    ImageButton moveButton;
    float startX = 0, startY = 0;
    float startRawX, startRawY;
    float lastRawX, lastRawY;
    float maxX, maxY;

    /**
     * Filled with this view's top-left corner in window coordinates on each window focus change;
     * it stays [0, 0] until the first one.
     */
    int[] windowLocation = new int[2];
    float xOffset = 0, yOffset = 0;

    float dragOffsetX, dragOffsetY;

    RelativeLayout.LayoutParams buttonParams;
    MoveClickListener clickListener;


    public ImageMoveView(Context context) {
        super(context);
        initButton(context);
    }

    public ImageMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButton(context);
    }

    public ImageMoveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initButton(context);
    }

    @SuppressLint({ "NewApi", "ClickableViewAccessibility" })
    private void initButton(Context context) {
        moveButton = new ImageButton(context);
        // setBackground needs API 16, which the NewApi suppression covers.
        moveButton.setBackground(null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, 0, 10, 10);
        this.addView(moveButton, params);
        buttonParams = (LayoutParams) moveButton.getLayoutParams();

        moveButton.setOnTouchListener(new MoveTouchListener(this));
    }

    public ImageButton getButtonMove() {
        return moveButton;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.getLocationInWindow(windowLocation);

        super.onWindowFocusChanged(hasFocus);
    }

    public void setImageResource(int resId) {
        moveButton.setImageResource(resId);
    }

    /**
     * Overloads rather than overrides View.setOnClickListener: the listener is only stored, and
     * the button's own click handling is left as it is.
     */
    public void setOnClickListener(MoveClickListener listener) {
        this.clickListener = listener;
    }

}
