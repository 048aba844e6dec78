/*
 * Wraps a ListView in a vertical layout under a header TextView that starts at zero height.
 * onInterceptTouchEvent takes a downward drag away from the list only when the list sits at its
 * top and no refresh is running. onTouchEvent then sizes the header from the drag and switches
 * state between pull and release. Letting go in release state starts a refresh and calls
 * onRefresh; the header stays open until onRefreshComplete resets state and collapses it. A
 * wrapped scroll listener calls onLoadMore when scrolling stops at the last row, and still
 * forwards every event to the listener given to setOnScrollListener.
 */
package com.cybedor.konka.widget.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;

/**
 * 下拉刷新列表: a header above a ListView. Pulling the list down from its top past the header
 * height and letting go calls onRefresh until onRefreshComplete; scrolling to the last row calls
 * onLoadMore.
 */
public class PullToRefreshListView extends LinearLayout {

    /**
     * State goes idle, then pull or release while dragging, then refreshing after a release, then
     * back to idle.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private TextView headerView;

    private ListView listView;

    private PullRefreshListener refreshListener;

    private AbsListView.OnScrollListener scrollListener;

    private int state = STATE_IDLE;

    private float downY;

    private int headerHeight;

    private int touchSlop;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // This is the 56 dp release threshold in pixels; at density 2 it is 112 px, which takes a
        // 224 px drag because the header grows at half the drag.
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(getResources().getColor(R.color.gray));
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        listView = new ListView(context);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // With an empty list, both sides of the isAtBottom comparison are -1, so stopping
                // a scroll there also asks for more.
                if (scrollState == SCROLL_STATE_IDLE && refreshListener != null && isAtBottom()) {
                    refreshListener.onLoadMore();
                }
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        // Height 0 with weight 1 gives the list whatever space the header leaves, so the list
        // shrinks as the header grows.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setOnRefreshListener(PullRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void onRefreshComplete() {
        state = STATE_IDLE;
        setHeaderHeight(0);
    }

    public boolean isAtBottom() {
        return listView.getLastVisiblePosition() == listView.getCount() - 1;
    }

    private boolean isListAtTop() {
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The down position is recorded here because the list, not this layout, gets the
            // ACTION_DOWN; the drag measured in onTouchEvent starts from it.
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Returning true takes the rest of the gesture from the list; only a downward move
            // larger than the touch slop counts.
            if (state != STATE_REFRESHING && ev.getY() - downY > touchSlop && isListAtTop()) {
                return true;
            }
            break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing, touches are refused so a second refresh can't start.
        if (state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            return true;
        case MotionEvent.ACTION_MOVE:
            // The header is half the drag, clamped at 0: a 150 px drag gives a 75 px header, and
            // an upward drag gives 0.
            int height = (int) Math.max(0, (ev.getY() - downY) / 2);
            setHeaderHeight(height);
            if (height >= headerHeight) {
                state = STATE_RELEASE;
                headerView.setText(R.string.release_to_refresh);
            } else {
                state = STATE_PULL;
                headerView.setText(R.string.pull_to_refresh);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (state == STATE_RELEASE && refreshListener != null) {
                state = STATE_REFRESHING;
                setHeaderHeight(headerHeight);
                headerView.setText(R.string.refreshing);
                refreshListener.onRefresh();
            } else {
                // Letting go short of the threshold, or with no listener set, collapses the header
                // without refreshing.
                onRefreshComplete();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
    }
}
