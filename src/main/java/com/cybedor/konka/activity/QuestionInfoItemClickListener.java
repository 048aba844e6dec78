/*
 * Opens the tapped answer's details, started for result with request code 40, passing only the
 * answer id.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

/**
 * 点击回答列表，进入答案详情
 */
class QuestionInfoItemClickListener implements OnItemClickListener {

	final QuestionInfoActivity activity;

	QuestionInfoItemClickListener(final QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The raw list position is saved before the header check, so it is set even for row 0.
		activity.position = position;
		// Row 0 is a header and answers start at row 1, so row 3 opens answers.get(2).
		if (position -1 >= 0) {
			Bundle bundle = new Bundle();
			bundle.putString(activity.getString(R.string.intent_key_answer_bean), activity.answers.get(position - 1).getAnswerId());
			IntentUtil.startActivityForResult(activity, AnswerInfoActivity.class, bundle, 40);
		}
	}

}
