/*
 * Switches the pager to the page index stored as an Integer tag on the tapped tab button.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 栏目标签的点击
 */
class QuestionTabClickListener implements OnClickListener {

	final QuestionActivity activity;

	QuestionTabClickListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem((Integer) v.getTag());
	}

}
