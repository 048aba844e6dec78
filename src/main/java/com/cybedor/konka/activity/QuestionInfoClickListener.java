/*
 * Routes clicks on the question detail screen. A user who is not logged in only gets a login
 * dialog and a toast. Otherwise, two view ids open AddAnswerActivity with the question, and two
 * others open MyAnswerActivity with the question after its answer count is updated. Both are
 * started for a result, with request codes 39 and 42, so the returns can be told apart.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

/**
 * 我要回答，按钮点击事件
 */
class QuestionInfoClickListener implements View.OnClickListener {

	final QuestionInfoActivity activity;

	QuestionInfoClickListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!UserSession.isLoggedIn()) {
			DialogHelper.showLoginDialog(activity, false);
			ToastUtil.show(activity, activity.getString(R.string.not_login));
			return;

		}
		switch (v.getId()) {
		case R.id.title_right_view:
		case R.id.praise_layout:
			Bundle args = new Bundle();
			args.putSerializable(activity.getString(R.string.extra_question),
					activity.info);
			IntentUtil.startActivityForResult(activity,
					AddAnswerActivity.class, args, 39);

			break;
		case R.id.report:
		case R.id.collection_view:
			Bundle args2 = new Bundle();
			// The answer count is written into the shared info object before it is serialized, so
			// the target screen gets the activity's current count as a string.
			activity.info.setAnswerCount(String.valueOf(activity.count));
			args2.putSerializable(activity.getString(R.string.answer_object),
					activity.info);
			IntentUtil.startActivityForResult(activity,
					MyAnswerActivity.class, args2, 42);
			break;
		default:
			break;
		}
	}

}
