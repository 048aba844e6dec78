/*
 * Runs shortly after a size-grid tap to find where the moved item lands in the drag grid and start
 * the flying animation toward it.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.ImageView;

import com.cybedor.konka.bean.QuestionTypeBean;

/**
 * 计算终点位置并播放动画
 */
class QuestionListItemAnimRunnable implements Runnable {

	final ImageView imageView;
	final int[] location;
	final QuestionTypeBean item;
	final int position;
	final QuestionGridItemClickListener outer;

	QuestionListItemAnimRunnable(final QuestionGridItemClickListener outer, final int position, final ImageView imageView, final int[] location, final QuestionTypeBean item) {
		this.outer = outer;
		this.position = position;
		this.imageView = imageView;
		this.location = location;
		this.item = item;
	}

	@Override
	public void run() {
		try {
			final int[] endLocation = new int[2];
			// The target is the drag grid's last visible cell, where the item was just appended;
			// e.g. first visible 0 and last visible 6 give child index 6.
			final View lastChild = outer.activity.dragGrid.getChildAt(outer.activity.dragGrid.getLastVisiblePosition() - outer.activity.dragGrid.getFirstVisiblePosition());
			if (lastChild == null) {
				// Not laid out yet; try again shortly.
				outer.activity.dragGrid.postDelayed(this, 50L);
				return;
			}
			lastChild.getLocationInWindow(endLocation);
			// Marks the tapped size-grid position as selected so that item is removed from the
			// size grid when the animation ends.
			outer.activity.sizeAdapter.setSelectedPosition(position);
			outer.activity.animateToTarget(imageView, location, endLocation, item, outer.activity.sizeGrid);
		} catch (final Exception e) {}
	}

}
