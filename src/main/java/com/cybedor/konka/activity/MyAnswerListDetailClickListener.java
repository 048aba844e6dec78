/*
 * Opens the answers screen for the tapped article, passing the whole article as a Serializable
 * under answer_object.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class MyAnswerListDetailClickListener implements OnItemClickListener {
	
	final MyAnswerListActivity activity;
	
	MyAnswerListDetailClickListener(MyAnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(activity.getString(R.string.answer_object), activity.articles.get(position));
		// articles is indexed by the raw position. Request code 42 is also used by the question
		// list's listener.
		IntentUtil.startActivityForResult(activity, MyAnswerActivity.class, bundle, 42);
	}

}
