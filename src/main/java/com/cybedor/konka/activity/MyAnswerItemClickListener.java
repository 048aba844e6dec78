/*
 * Opens the detail screen of the tapped answer, passing its answer id under a string resource key.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cybedor.konka.util.IntentUtil;

/**
 * @ClassName: MyAnswerItemClickListener
 */
class MyAnswerItemClickListener implements OnItemClickListener {
	
	final MyAnswerActivity activity;
	
	MyAnswerItemClickListener(MyAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row 0 is not an answer and row 1 maps to answers index 0. Position 0 becomes -1 and is
		// ignored.
		position--;
		if (position >= 0) {
			Bundle bundle = new Bundle();
			bundle.putString(activity.getString(2131428136), activity.answers.get(position).getAnswerId());
			IntentUtil.startActivityWithBundle(activity, AnswerInfoActivity.class, bundle);
		}
	
	}

}
