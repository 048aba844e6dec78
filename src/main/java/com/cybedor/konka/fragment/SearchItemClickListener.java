/*
 * Opens the question info screen for the tapped search result. It passes that row's QuestionBean
 * as a serializable extra under the extra_question key.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.QuestionInfoActivity;
import com.cybedor.konka.util.IntentUtil;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchFragment fragment;

	SearchItemClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(fragment.activity.getString(R.string.extra_question),
				fragment.items.get(position));
		// Unlike the question list, this starts the screen without asking for a result.
		IntentUtil.startActivityWithBundle(fragment.activity, QuestionInfoActivity.class, bundle);
	}
}
