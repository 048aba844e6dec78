/*
 * Closes the question details screen with the stay and up-to-down animations, the same pair used
 * after a new question is submitted.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.R;

/**
 * 返回
 */
class QuestionInfoBackClickListener implements OnClickListener {

	final QuestionInfoActivity activity;

	QuestionInfoBackClickListener(final QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_stay, R.anim.activity_up_to_down);
	}
}
