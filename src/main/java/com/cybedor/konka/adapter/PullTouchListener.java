/*
 * Turns vertical drags on the feed list into a pull-down header. While the list is at its top and
 * idle, moves set the header's top padding to a third of the drag. Release starts the collapse
 * animation and, past 60 dp, a refresh. It returns false so the list still scrolls normally.
 */
package com.cybedor.konka.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.HandlerUtil;

class PullTouchListener implements View.OnTouchListener {

    final TimelineAdapter adapter;

    PullTouchListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float y = event.getY();

        int[] location = new int[2];

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // 用于计算拖动距离
            adapter.touchStartY = y;
            HandlerUtil.sendMessage(adapter.parentHandler, 12, 0, 0);
            // 继续执行移动处理，使偏移量归零
        case MotionEvent.ACTION_MOVE:

            // ACTION_DOWN falls through with h = 0, which resets pullOffset; a 90 px drag gives an
            // offset of 30 px.
            int h = (int) (y - adapter.touchStartY);

            // pullOffset为拖动距离的1/3
            adapter.pullOffset = h / 3;
            adapter.headerView.getLocationOnScreen(location);

            // 按拖动距离下拉头部视图
            if (DensityUtil.px2dip(adapter.context, location[1]) >= -35 && adapter.listView.getScrollY() <= 0
                    && adapter.pullOffset > 0 && adapter.loadState != 1
                    && adapter.scrollY == 0) {
                adapter.setHeaderPadding(adapter.pullOffset);
            }

            break;
        case MotionEvent.ACTION_UP:

            adapter.headerView.getLocationOnScreen(location);

            if (DensityUtil.px2dip(adapter.context, location[1]) >= -35 && adapter.pullOffset > 0
                    && adapter.loadState != 1 && adapter.scrollY == 0) {
                // 松手动画：恢复到原始位置
                adapter.animateCollapse(adapter.pullOffset);
                // The padding here is still the last applied pull, because the collapse thread
                // only changes pullOffset and the header follows later through message 100.
                if (adapter.headerView.getPaddingTop() > DensityUtil.dip2px(adapter.context, 60)) {
                    adapter.refreshing = true;
                    adapter.progressBar.setVisibility(View.VISIBLE);
                    adapter.startRefresh();
                }
            }
            break;
        }

        return false;
    }
}
