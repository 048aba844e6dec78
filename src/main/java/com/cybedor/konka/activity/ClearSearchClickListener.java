/*
 * Resets the question search screen. It hides the touch overlay, the empty view and the title's
 * right button, empties the search field and clears the articles list.
 */
package com.cybedor.konka.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

	final MyQuestionActivity activity;
	
	ClearSearchClickListener(MyQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.touchView.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.GONE);
		activity.titleView.setRightBtnVisibility(View.GONE);
		activity.searchEditText.setText("");
		activity.articles.clear();
	}

}
