/*
 * Starts a search with the typed text, or shows a tip toast through the application context when
 * the input is empty.
 */
package com.cybedor.konka.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.ToastUtil;

class SearchButtonClickListener implements View.OnClickListener {
	final SearchFragment fragment;

	SearchButtonClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String text = fragment.searchInput.getText().toString();
		if (!TextUtils.isEmpty(text)) {
			// keyword is stored before searching because the refresh task, the load-more task and
			// the statistics runnable all read it from the fragment.
			fragment.keyword = text;
			fragment.search(fragment.keyword);
		} else {
			ToastUtil.show(TApplication.appContext,
					fragment.activity.getString(R.string.search_input_tip));
		}
	}
}
