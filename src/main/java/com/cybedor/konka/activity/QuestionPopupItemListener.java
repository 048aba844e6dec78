/*
 * Starts the add-question screen with the category chosen in the sort popup, then closes the
 * popup.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.view.CategoryClickListener;

/**
 * 发送按钮点击出现列表发送
 */
class QuestionPopupItemListener implements CategoryClickListener {

	final QuestionActivity activity;

	QuestionPopupItemListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCategoryClick(AdapterView<?> parent, View view, int position, QuestionTypeBean item) {
		// A position of -1 only closes the popup; any other position passes the clicked item under
		// the question_tag key.
		if (-1 != position) {
			if (activity.sortPopup != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable(activity.getString(R.string.question_tag), item);
				IntentUtil.startActivityWithBundle(activity, AddQuestionActivity.class, bundle);
			}
		}
		// The popup is dismissed after every click, including -1.
		activity.sortPopup.dismiss();
	}

}
