/*
 * Starts a question search with the trimmed search box text after resetting total to 1. A blank
 * box only resets total.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

class MyAnswerListSearchClickListener implements OnClickListener{
	
	final MyAnswerListActivity activity;
	
	MyAnswerListSearchClickListener(MyAnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.total = 1;
		// trim() makes input of only whitespace count as empty.
		activity.keyword = activity.searchEditText.getText().toString().trim();
		if (!TextUtils.isEmpty(activity.keyword)) {
			// "2" is the search type passed to searchQuestions.
			activity.searchQuestions(activity.keyword,
					"2");
		}
	}

}
