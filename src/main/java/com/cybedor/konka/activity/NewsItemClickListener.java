/*
 * Opens NewsContantActivity for a tapped row and passes the NewsDetailBean at that position in
 * answers as a Serializable extra under the data key.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

import java.io.Serializable;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final MyCollectActivity activity;
	
	NewsItemClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(activity.getString(R.string.intent_key_data), activity.answers.get(position));
		IntentUtil.startActivityWithBundle(activity, NewsContantActivity.class, bundle);
	}

}
