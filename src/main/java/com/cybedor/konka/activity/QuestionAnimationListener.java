/*
 * Finishes a flying-item animation between the two category grids. While it plays the activity's
 * initialized flag is true; at the end the flying view is removed, the target grid shows its new
 * last cell and the grid the item left drops its selected item.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.GridView;

import com.cybedor.konka.view.DragGridView;

/**
 * 飞行动画监听
 */
class QuestionAnimationListener implements AnimationListener {

	/**
	 * container holds the flying copy, removedView is that copy, and gridView is the grid the item
	 * left.
	 */
	final ViewGroup container;
	final View removedView;
	final GridView gridView;
	final QuestionActivity activity;

	QuestionAnimationListener(final QuestionActivity activity, ViewGroup container, View removedView, GridView gridView) {
		this.activity = activity;
		this.container = container;
		this.removedView = removedView;
		this.gridView = gridView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		container.removeView(removedView);
		// Coming from the drag grid, the size grid reveals its new last label and the drag grid
		// removes the selected item; from the size grid the roles are swapped.
		if (gridView instanceof DragGridView) {
			activity.sizeAdapter.setShowLastLabel(true);
			activity.sizeAdapter.notifyDataSetChanged();
			activity.dragAdapter.removeSelected();
		} else {
			activity.dragAdapter.setLastVisible(true);
			activity.dragAdapter.notifyDataSetChanged();
			activity.sizeAdapter.removeSelected();
		}
		// Clearing the flag lets QuestionGridItemClickListener accept taps again; while it is true
		// those taps are ignored.
		activity.initialized = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.initialized = true;
	}

}
