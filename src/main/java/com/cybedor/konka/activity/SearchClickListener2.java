/*
 * On click, stores the search field text in activity.keyword. An empty keyword then shows a prompt
 * toast; any other keyword is passed to searchCollect.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

class SearchClickListener2 implements View.OnClickListener {

	final MyCollectActivity activity;
	
	SearchClickListener2(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.keyword = activity.searchEditText.getText();
		if (TextUtils.isEmpty(activity.keyword)) {
			ToastUtil.show(activity, activity.getString(R.string.plz_input_keyword));
		} else {
			activity.searchCollect(activity.keyword);
		}
	}

}
