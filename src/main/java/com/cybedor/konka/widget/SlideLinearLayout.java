/*
 * A horizontally scrolling row whose children act as screens. onTouchEvent declines presses with x
 * under a quarter of the display width. A press schedules press feedback and, if a listener is
 * set, a long press. A move past the touch slop turns into scrolling and collapses sibling
 * SlideLinearLayouts. On release, the row snaps to a screen chosen by fling velocity or by the
 * nearest position. Screen offsets are sums of visible children's measured widths. A Scroller
 * animates the move in computeScroll, and onLayout re-applies the current screen's offset after
 * each layout.
 */
package com.cybedor.konka.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 支持水平滑动的布局，子控件作为不同的屏左右排列，每次滑动停在一屏上
 */
public class SlideLinearLayout extends LinearLayout implements Slidable {

    /* 不参与滑动的子控件 */
    private int excludedChild = 0;

    boolean scrolling = false; // 实质是水平滑动的状态

    private VelocityTracker velocityTracker; // 速度追踪器

    /**
     * Scaled distance from ViewConfiguration that horizontal travel from the press point must
     * exceed before the press becomes a scroll.
     */
    private int touchSlop;

    /**
     * Kept here because onTouchEvent consumes every event and calls these itself.
     */
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    private float downX; // 初始触摸点(key down事件)
    /**
     * Stays at the press X for the whole gesture, so the slop test measures total horizontal
     * travel.
     */
    private float lastX;
    /**
     * Like downX, it moves to the latest point after each applied scroll step, so the differences
     * are per-event deltas.
     */
    private float downY;
    private Scroller scroller; // 滑动控制器
    private OnScreenChangeListener viewChangeListener; // 屏幕变化监听器

    private int currentScreen; // 当前所在的屏
    /**
     * Filled from the display width in initMetrics; it sizes FILL_PARENT children and sets the
     * left-quarter area that is declined.
     */
    private int screenWidth = 0; // 获取一屏的宽度

    boolean longPressed = false; // 防止LongClick之后仍然触发OnClick事件

    /**
     * Posted with a 1000 ms delay only when a long-click listener is set; cancelPendingCallbacks
     * removes it when the press turns into a scroll or ends.
     */
    private Runnable longPressRunnable = new LongPressRunnable(this);

    /**
     * Posted 30 ms after each press in the active area and removed by the same calls.
     */
    private Runnable pressRunnable = new PressFeedbackRunnable(this);

    public SlideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        currentScreen = this.excludedChild;
        // Runs in the constructor, before children from XML are added, because addView reads
        // screenWidth.
        initMetrics();
    }

    /**
     * 获取输入的屏幕前面(不包括输入的屏幕)所有屏幕的总宽度
     * 
     * @param screens
     * @return 总宽度
     */
    private int getScreenOffset(int screens) {
        int offset = 0;
        for (int i = 0; i < screens; ++i) {
            // With excludedChild at 0, screens=2 adds the widths of children 1 and 2, and
            // screens=0 gives 0; GONE children add nothing.
            if (i == this.excludedChild) {
                i++;
            }
            View view = this.getChildAt(i);
            if (view.getVisibility() != GONE) {
                offset += view.getMeasuredWidth();
            }
        }
        return offset;
    }

    /**
     * 由当前的scrollx坐标确定当前在第几屏
     * 
     * @return
     */
    private int getCurrentScreenIndex() {
        int x = this.getScrollX();
        int allSreens = this.getChildCount();
        int screen = 0;
        for (int i = 0; i < allSreens; ++i) {
            if (i == this.excludedChild) {
                i++;
            }
            View view = this.getChildAt(i);
            if (view.getVisibility() != GONE) {
                int distance = view.getMeasuredWidth();
                x -= distance;
                // Stops at the child that holds the scroll position and rounds on its half width.
                // With children 1 and 2 at widths 300 and 200 and scrollX 450, x goes 150 and then
                // -50, and -50 + 100 > 0 gives screen 2; with scrollX 400, the sum is 0 and the
                // result stays 1.
                if (x < 0) {
                    if ((x + distance / 2) > 0) {
                        ++screen;

                    }
                    break;
                }
                ++screen;
            }
        }
        return screen;
    }

    /*
     * 手指离开屏幕时，根据水平速度滑到上一屏、下一屏或者回到最近的一屏
     */
    private void finishTouch() {
        // Runs on release, on cancel and after a long click, so press state and pending callbacks
        // are cleared first.
        setPressed(false);
        cancelPendingCallbacks();
        final VelocityTracker velocityTracker = this.velocityTracker;
        // Velocity is in pixels per second, and ±600 is the fling threshold; a positive value
        // means the finger moved right, which goes back one screen.
        velocityTracker.computeCurrentVelocity(1000);
        int velocityX = (int) velocityTracker.getXVelocity();
        if (velocityX > 600 && currentScreen > 0) {
            // 回到上一屏
            snapToScreen(currentScreen - 1, false);
        } else if (velocityX < -600 && currentScreen < getChildCount() - 1) {
            // 滑动到下一屏
            snapToScreen(currentScreen + 1, false);
        } else {
            // 回到最近的一屏
            snapToNearestScreen();
        }

        // Released after every gesture; onTouchEvent obtains a new tracker on the next event.
        if (this.velocityTracker != null) {
            // 释放对象池资源
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * 同级视图中，排除自己后，其他SlideLinearLayout收缩
     */
    private void collapseOthers() {
        // 收缩其他的item
        ViewGroup parent = (ViewGroup) getParent();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = parent.getChildAt(i);
            if (v instanceof SlideLinearLayout && v != this) {
                SlideLinearLayout other = (SlideLinearLayout) v;
                // Siblings already on screen 0 are left alone, because toggleIfCurrent is true.
                other.snapToScreen(0, true);
            }
        }
    }

    private void dispatchClick() {
        if (this.clickListener != null) {
            this.clickListener.onClick(this);
        }
    }

    final void dispatchLongClick() {
        // Does nothing without a listener. Otherwise longPressed makes the following ACTION_UP
        // skip the click, and finishTouch snaps the row right away.
        if (this.longClickListener != null) {

            longClickListener.onLongClick(this);
            longPressed = true;
            finishTouch();
        }

    }

    private void scheduleLongPress() {
        // Post a runnable to highlight ourself
        postDelayed(pressRunnable, 30);

        // Post a runnable temporary for long press
        if (longClickListener != null) {
            postDelayed(longPressRunnable, 1000);
        }
    }

    private void cancelPendingCallbacks() {
        removeCallbacks(pressRunnable);
        removeCallbacks(longPressRunnable);
    }

    @Override
    public void reset() {
        // Used through Slidable; the row returns to screen 0 unless it is already there.
        snapToScreen(0, true);
    }

    /**
     * 滑动到指定的屏幕位置
     * 
     * @param whichScreen 指定的屏幕位置
     * @param toggleIfCurrent 若为true且whichScreen为当前所在屏，则不滑动
     */
    public void snapToScreen(int whichScreen, boolean toggleIfCurrent) {
        // get the valid layout page
        if (toggleIfCurrent && whichScreen == currentScreen) {
            return;
        }

        // The index is clamped to 0..childCount-1, so 5 with three children becomes 2.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        int scrollX = getScrollX();
        int scrollToX = getScreenOffset(whichScreen);
        int startX = scrollX;
        int dx = scrollToX - startX;
        // The duration is one millisecond per pixel, so a 300 px snap lasts 300 ms.
        scroller.startScroll(startX, 0, dx, 0, Math.abs(dx) * 1);

        // currentScreen changes at once, before the animation ends; computeScroll moves the
        // content frame by frame.
        this.currentScreen = whichScreen;
        invalidate(); // Redraw the layout

        // On this path the listener is told on every snap, even when the index did not change.
        if (viewChangeListener != null) {
            viewChangeListener.onScreenChanged(currentScreen);
        }

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // FILL_PARENT children are given the display width, so each one takes a full screen width
        // inside the row.
        if (params.width == LayoutParams.FILL_PARENT) {
            params.width = this.screenWidth;
        }
        super.addView(child, index, params);
    }

    @SuppressLint("NewApi")
    public void initMetrics() {
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        this.screenWidth = wm.getDefaultDisplay().getWidth();

    }

    /**
     * 根据手指滑动后的位置确定当前在第几屏
     * 
     * @return
     */
    public void snapToNearestScreen() {
        // get the valid layout page
        int whichScreen = getCurrentScreenIndex();

        snapToScreen(whichScreen, false);
    }

    @Override
    public void computeScroll() {
        // 平滑滚动实现
        if (scroller.computeScrollOffset()) {
            // Each frame scrolls to the Scroller's current position and asks for another draw,
            // until computeScrollOffset reports the animation finished.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public int getCurScreen() {
        return currentScreen;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-applies the current screen after every layout, so widths that change on re-measure
        // still land on the right offset.
        scrollTo(getScreenOffset(currentScreen), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Created lazily and released in finishTouch, so each gesture starts with fresh velocity
        // data.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN: // 第一点被按下时触发
                // 屏幕左侧四分之一的区域不处理

                if (!(x < this.screenWidth / 4)) {
                    // 处理水平滑动
                    if (!scroller.isFinished()) {
                        // Grabbing the row during an animation stops it where it is.
                        scroller.abortAnimation();
                    }
                    downX = x;
                    downY = y;
                    lastX = downX;
                    // 滑动状态
                    scrolling = false;
                    // 是否触发长按事件
                    longPressed = false;
                    // Queued on every press in the active area; a move past the slop or the
                    // release removes both callbacks.
                    scheduleLongPress();
                } else {
                    // 非处理区域
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE: // 触点被拉动时触发
                if (!scrolling) {
                    // The first move beyond touchSlop switches to scrolling for the rest of the
                    // gesture.
                    float distance = Math.abs(lastX - x);
                    if (distance > this.touchSlop) {
                        // With moving, cancel the click action
                        scrolling = true;
                        setPressed(false);
                        cancelPendingCallbacks();
                        // 收缩其他的SlideLinearLayout
                        collapseOthers();
                    }
                }

                if (scrolling) {
                    // A positive diffX means the finger moved left, and scrollBy with it reveals
                    // content further right.
                    int diffX = (int) (downX - x);
                    int diffY = (int) (downY - y);

                    // 水平位移小而竖直位移较大时不滚动
                    if (Math.abs(diffX) < 200 && Math.abs(diffY) > 10) {
                        // The event is consumed without updating downX and downY, so the deltas
                        // keep growing until the horizontal one reaches 200 px or the vertical one
                        // drops to 10 or less.
                        return true;
                    }

                    // Moved to the current point, so the next move scrolls only by its own delta.
                    downY = y;
                    downX = x;
                    scrollBy(diffX, 0); // 响应水平滑动
                }
                break;
            case MotionEvent.ACTION_UP: // 终点触点的TouchEvent
                finishTouch();

                // A release counts as a click only if the press never became a scroll and no long
                // click fired.
                if (!scrolling && !longPressed) {
                    // Click !!!
                    dispatchClick();
                }

                break;
            case MotionEvent.ACTION_CANCEL: // 系统取消时触发，比如父控件拦截了
                finishTouch();
                break;
        }

        // Every event in the active area is consumed; this keeps the later MOVE and UP events
        // coming here and bypasses View's own click handling.
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The superclass is still called so View keeps its clickable state; the copy stored here
        // is the one onTouchEvent calls.
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        super.setOnLongClickListener(l);
        this.longClickListener = l;
    }

    /**
     * 设置屏幕改变监听器
     * 
     * @param listener
     */
    public void setOnViewChangeListener(OnScreenChangeListener listener) {
        this.viewChangeListener = listener;
    }

    /**
     * 直接跳到指定的屏幕位置
     * 
     * @param whichScreen
     */
    public void setToScreen(int whichScreen) {

        // Jumps without animation. Equality is checked before clamping, so 7 with three children
        // while on screen 2 still clamps to 2 and notifies the listener.
        if (whichScreen == currentScreen) {
            return;
        }

        // 不需要控制滑动的时间
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        currentScreen = whichScreen;

        int scrollX = getScreenOffset(currentScreen);
        scrollTo(scrollX, 0);

        if (viewChangeListener != null) {
            viewChangeListener.onScreenChanged(currentScreen);
        }
    }
}
