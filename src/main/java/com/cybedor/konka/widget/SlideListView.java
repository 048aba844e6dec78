/*
 * A ListView that lets its rows handle sideways swipes and keeps vertical scrolling for itself.
 * onInterceptTouchEvent decides once per gesture, at the first move beyond touch slop, whether the
 * gesture is horizontal or vertical. A horizontal gesture is not intercepted during its moves, so
 * the rows receive it. A vertical one first resets every attached Slidable row. A release or
 * cancel that reaches the list's own onTouchEvent also resets them.
 */
package com.cybedor.konka.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.cybedor.konka.util.CrashLogger;

/**
 * 水平滑动时不拦截事件，交给子项处理；竖直滑动时收起所有可滑动的子项
 */
public class SlideListView extends ListView {

    boolean slideDecided = false; // 水平滑动还是竖直滑动已经被确定了
    boolean horizontalSlide = false; // 水平滑动

    /**
     * Raw screen coordinates, so later events compare correctly however the list has scrolled.
     */
    private float downRawX = 0.0F;
    private float downRawY = 0.0F;

    private int touchSlop;

    public SlideListView(Context context) {
        super(context);
        initTouchSlop();
    }

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    private void resetSlideLayouts() {
        CrashLogger.trace("resetSlideLayout", "resetSlideLayout");
        int childCount = getChildCount();
        // Only attached children are visited.
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v instanceof Slidable) {
                Slidable slidable = (Slidable) v;
                slidable.reset();
            }
        }
    }

    @SuppressLint("NewApi")
    public void initTouchSlop() {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                slideDecided = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!slideDecided) {
                    float yDelta = Math.abs(ev.getRawY() - downRawY);
                    float xDelta = Math.abs(ev.getRawX() - downRawX);

                    // With touchSlop 16, a move of dx 20 and dy 5 counts as horizontal; dx 10 and
                    // dy 30 counts as vertical and resets the rows.
                    if (xDelta > touchSlop || yDelta > touchSlop) {
                        // catch the first touch and treat it as a vertical or horizontal slide, and the
                        // decision is final
                        if (xDelta > yDelta) {
                            horizontalSlide = true;
                        } else {
                            // restore all the slideLayouts that are not collapsed
                            resetSlideLayouts();
                        }

                        slideDecided = true;
                    }
                }

                // The flag is not cleared on ACTION_DOWN; it stays set until an action other than
                // DOWN or MOVE reaches the default branch below.
                if (horizontalSlide) {
                    // do not intercept horizontal slides
                    return false;
                }
                break;
            default:
                // the horizontal slide is considered as broken when hand leaves screen
                horizontalSlide = false;
                break;
        }

        // Vertical or undecided gestures leave the intercept decision to ListView.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Falls through to default, which only breaks, so each row returns to screen 0
                // whenever a touch the list handles ends.
                resetSlideLayouts();
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
