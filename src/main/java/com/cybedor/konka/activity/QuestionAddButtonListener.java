/*
 * Handles the floating add button on the question screen: guests get the login dialog, while
 * logged-in users either see the category popup or go straight to the question form.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.MoveClickListener;

/**
 * 添加按钮点击监听
 */
class QuestionAddButtonListener implements MoveClickListener {

	final QuestionActivity activity;

	QuestionAddButtonListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		// Nothing happens for a logged-in user while the pager is still null.
		if (!UserSession.isLoggedIn()) {
			DialogHelper.showLoginDialog(activity, false);
		} else if (activity.pager != null) {
			// 准备发送
			if (activity.pager.getCurrentItem() == 1 || activity.pager.getCurrentItem() == 0) {
				activity.titleView.setExpanded(false);
				// 显示发贴菜单
				activity.sortPopup.showAtLocation(activity.shadowView, Gravity.CENTER, 0, 0);
				activity.moveImage.setVisibility(View.GONE);
			} else {
				// Later pages map one place back into dragItems, so page 3 passes dragItems.get(2)
				// as the category for the new question.
				Bundle bundle = new Bundle();
				bundle.putSerializable(activity.getString(R.string.question_tag),
						activity.dragItems.get(activity.pager.getCurrentItem() - 1));
				IntentUtil.startActivityWithBundle(activity, AddQuestionActivity.class, bundle);
			}
		}

	}

}
