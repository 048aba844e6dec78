/*
 * Opens the answers screen for the tapped question, passing the question under answer_object and
 * waiting for a result with request code 42.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.Serializable;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class MyAnswerListItemClickListener implements OnItemClickListener {
	
	final MyAnswerListActivity activity;
	
	MyAnswerListItemClickListener(MyAnswerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle bundle = new Bundle();
		// The raw position indexes questions, unlike the answer screen's listener, which shifts it
		// by one.
		bundle.putSerializable(activity.getString(R.string.answer_object), activity.questions.get(position));
		IntentUtil.startActivityForResult(activity, MyAnswerActivity.class, bundle, 42);
	}

}
