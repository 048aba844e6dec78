/*
 * ViewPager that, once it has handled a touch event, asks its parents to stop intercepting the
 * rest of that gesture.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager{

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 事件被处理时禁止父控件拦截
	 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // True when this pager or one of its children consumed the event.
        final boolean intercepted = super.dispatchTouchEvent(ev);
        if (intercepted) {
          requestDisallowInterceptTouchEvent(true);
        }
        return intercepted;
    }
}
