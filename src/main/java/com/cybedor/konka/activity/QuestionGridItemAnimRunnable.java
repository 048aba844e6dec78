/*
 * Runs shortly after a drag-grid tap to find where the moved item lands in the size grid and start
 * the flying animation toward it.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.ImageView;

import com.cybedor.konka.bean.QuestionTypeBean;

/**
 * 计算终点位置并播放动画
 */
class QuestionGridItemAnimRunnable implements Runnable {

	final ImageView imageView;
	final int[] location;
	final QuestionTypeBean item;
	final int position;

	final QuestionGridItemClickListener outer;

	QuestionGridItemAnimRunnable(final QuestionGridItemClickListener outer, final int position, final ImageView imageView, final int[] location, final QuestionTypeBean item) {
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
			// The target is the size grid's last visible cell, where the item was just appended;
			// e.g. first visible 4 and last visible 11 give child index 7.
			final View lastChild = outer.activity.sizeGrid.getChildAt(outer.activity.sizeGrid.getLastVisiblePosition() - outer.activity.sizeGrid.getFirstVisiblePosition());
			if (lastChild == null) {
				// Not laid out yet; try again shortly.
				outer.activity.sizeGrid.postDelayed(this, 50L);
				return;
			}
			lastChild.getLocationInWindow(endLocation);
			// Marks the tapped drag-grid position as selected so that item is the one removed when
			// the animation ends.
			outer.activity.dragAdapter.setSelectedPosition(position);
			outer.activity.animateToTarget(imageView, location, endLocation, item, outer.activity.dragGrid);
		} catch (final Exception e) {}
	}

}
