/*
 * Opens AnswerInfoActivity for a tapped row and passes it, in a Bundle under the answer-bean key,
 * the id of the first answer of the question at that position.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class AnswerItemClickListener implements AdapterView.OnItemClickListener {

	final MyCollectActivity activity;
	
	AnswerItemClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The question at this position must hold at least one answer, because only index 0 is
		// read.
		bundle.putString(activity.getString(R.string.intent_key_answer_bean), activity.questions.get(position).getAnswers().get(0).getAnswerId());
		IntentUtil.startActivityWithBundle(activity, AnswerInfoActivity.class, bundle);
	}

}
