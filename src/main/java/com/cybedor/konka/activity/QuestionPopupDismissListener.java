/*
 * Shows the move button again when the popup closes; QuestionAddButtonListener hides it when it
 * opens the sort popup.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.PopupWindow.OnDismissListener;

/**
 * 隐藏发送菜单
 */
class QuestionPopupDismissListener implements OnDismissListener {

	final QuestionActivity activity;

	QuestionPopupDismissListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.moveImage.setVisibility(View.VISIBLE);
	}
}
