/*
 * ScrollView whose touch interception also depends on a gesture detector built with a
 * ScrollDirectionDetector, and which draws no fading edge.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomOnTouchScrollView extends ScrollView {

	private GestureDetector gestureDetector;
	 
    public CustomOnTouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context, new ScrollDirectionDetector(CustomOnTouchScrollView.this));
        // A length of 0 turns off the fading edge.
        setFadingEdgeLength(0);
    }
 
    /**
     * Because && short-circuits, the gesture detector is only fed the events the ScrollView itself
     * would intercept.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // intercept only when the gesture detector also accepts the event
        return super.onInterceptTouchEvent(e) && gestureDetector.onTouchEvent(e);
    }
}
