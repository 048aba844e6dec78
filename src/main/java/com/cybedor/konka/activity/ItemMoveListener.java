package com.cybedor.konka.activity;

import com.cybedor.konka.view.OnItemSwapListener;

import java.util.Collections;

/**
 * Drag listener of the function grid: swaps the dragged function with the one under the finger.
 * The new order is saved when the screen is left.
 */
class ItemMoveListener implements OnItemSwapListener {

	final MoreActivity activity;

	ItemMoveListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSwap(int dragPosition, int dropPosition) {
		// A swap, not a move: dragging 0 onto 3 exchanges items 0 and 3 while 1 and 2 stay put.
		// Both positions must be valid indices.
		Collections.swap(activity.selectedItems, dragPosition, dropPosition);
		activity.gridAdapter.notifyDataSetChanged();
	}

}
