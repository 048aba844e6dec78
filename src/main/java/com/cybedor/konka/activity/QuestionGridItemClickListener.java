/*
 * Moves a tapped category between the two grids of the question screen with a flying animation. A
 * drag-grid tap appends the item to the size grid, a size-grid tap appends it to the drag grid.
 * The target's new last cell is hidden until the animation ends, and its position is measured 50
 * ms later by the matching runnable.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.DragGridAdapter;
import com.cybedor.konka.adapter.QuestionTypeAdapter;
import com.cybedor.konka.bean.QuestionTypeBean;

/**
 * 操作栏项目点击，动画效果
 */
class QuestionGridItemClickListener implements OnItemClickListener {

	final QuestionActivity activity;

	QuestionGridItemClickListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
		// initialized is true while an animation plays, so a tap during it does nothing.
		if (activity.initialized) {
			return;
		}

		switch (parent.getId()) {
		case R.id.question_drag_grid:
			// The first drag-grid cell never moves.
			if (position == 0) {
				return;
			}
			final ImageView imageView1 = activity.getAnimationImage(view);
			// Without an animation image the item is not moved at all.
			if (imageView1 != null) {
				TextView textView = (TextView) view.findViewById(R.id.item);
				final int[] startLocation = new int[2];
				textView.getLocationInWindow(startLocation);
				final QuestionTypeBean item = ((DragGridAdapter) parent.getAdapter()).getItemAt(position);
				// The label is hidden before the add so the appended cell shows none until
				// QuestionAnimationListener turns it back on.
				activity.sizeAdapter.setShowLastLabel(false);
				activity.sizeAdapter.addType(item);
				// The 50 ms delay gives the grid time to lay out the new cell before its position
				// is measured.
				new Handler().postDelayed(new QuestionGridItemAnimRunnable(this, position, imageView1, startLocation,
						item), 50L);

			} else {
				return;
			}
			break;
		case R.id.question_size_grid:

			ImageView imageView2 = activity.getAnimationImage(view);
			if (imageView2 != null) {
				TextView textView = (TextView) view.findViewById(R.id.item_content);
				final int[] startLocation = new int[2];
				textView.getLocationInWindow(startLocation);
				final QuestionTypeBean item = ((QuestionTypeAdapter) parent.getAdapter()).getType(position);
				// The same hide-then-add order as above, here for the drag grid's last cell.
				activity.dragAdapter.setLastVisible(false);
				activity.dragAdapter.addItem(item);

				new Handler().postDelayed(new QuestionListItemAnimRunnable(this, position, imageView2, startLocation,
						item), 50L);

			} else {
				return;
			}
			break;
		}
	}

}
