/*
 * Opens the question info screen for the tapped row. It passes the matching QuestionBean from the
 * fragment's questions list as a serializable extra and asks for a result.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.QuestionInfoActivity;
import com.cybedor.konka.util.IntentUtil;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {
	final QuestionListFragment fragment;

	QuestionItemClickListener(QuestionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle params = new Bundle();
		params.putSerializable(fragment.getActivity().getString(R.string.extra_question),
				fragment.questions.get(position));
		// The host activity, the bundle and the request code 0x29 go to IntentUtil, which starts
		// the screen for a result.
		IntentUtil.startActivityForResult(fragment.getActivity(), QuestionInfoActivity.class, params, 0x29);
	}
}
