/*
 * Opens the detail screen for a tapped search result, chosen by the activity's page. Page 1 passes
 * the whole collected NewsDetailBean to NewsContantActivity. Page 2 passes only the question's
 * answer id to AnswerInfoActivity.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class CollectItemClickListener implements AdapterView.OnItemClickListener {

	final MyCollectActivity activity;
	
	CollectItemClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (1 == activity.page) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(activity.getString(R.string.intent_key_data), activity.collectedAnswers.get(position));
			IntentUtil.startActivityWithBundle(activity, NewsContantActivity.class, bundle);
		} else if (2 == activity.page) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(activity.getString(R.string.intent_key_answer_bean), activity.collectedQuestions.get(position).getAnswerId());
			IntentUtil.startActivityWithBundle(activity, AnswerInfoActivity.class, bundle);
		}
	}

}
