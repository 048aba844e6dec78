/*
 * Keeps its drag state in fields of the ImageMoveView it serves: the start and last raw positions,
 * and the bounds taken on ACTION_DOWN. Each move shifts the button by the raw finger delta through
 * leftMargin and topMargin, clamped to the parent's area. A release within touch slop of the start
 * fires the click listener.
 */
package com.cybedor.konka.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Drags the button of an ImageMoveView inside the view; a touch that barely moved is a click.
 */
class MoveTouchListener implements View.OnTouchListener {

    final ImageMoveView moveView;

    MoveTouchListener(ImageMoveView moveView) {
        this.moveView = moveView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the button moves under the finger, which
                // would shift view-local coordinates during the drag.
                moveView.startRawX = moveView.lastRawX = event.getRawX();
                moveView.startRawY = moveView.lastRawY = event.getRawY();
                // The largest left and top margins that keep the button wholly inside the parent.
                moveView.maxX = moveView.getWidth() - v.getWidth();
                moveView.maxY = moveView.getHeight() - v.getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a left of 100 with the finger moved 30 px right and maxX 300 gives
                // 130; from a left of 290 the result clamps to 300.
                float left = Math.max(0, Math.min(moveView.maxX, v.getLeft() + event.getRawX() - moveView.lastRawX));
                float top = Math.max(0, Math.min(moveView.maxY, v.getTop() + event.getRawY() - moveView.lastRawY));
                // Clears the initial bottom-centre placement, which would otherwise override the
                // margins.
                moveView.buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                moveView.buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                moveView.buttonParams.leftMargin = (int) left;
                moveView.buttonParams.topMargin = (int) top;
                v.setLayoutParams(moveView.buttonParams);
                moveView.lastRawX = event.getRawX();
                moveView.lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Compares against the start position, not the last one, so a drag that returns
                // near where it began still counts as a click.
                if (Math.abs(event.getRawX() - moveView.startRawX) < slop
                        && Math.abs(event.getRawY() - moveView.startRawY) < slop
                        && moveView.clickListener != null) {
                    moveView.clickListener.onClick();
                }
                break;
        }
        return true;
    }
}
