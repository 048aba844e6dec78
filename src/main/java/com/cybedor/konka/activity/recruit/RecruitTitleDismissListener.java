/*
 * Registered on sortPopup, it resets the title's drawable to arrow_expand whenever that popup is
 * dismissed, whichever way it is closed.
 */
package com.cybedor.konka.activity.recruit;

import android.widget.PopupWindow;

import com.cybedor.konka.R;

class RecruitTitleDismissListener implements PopupWindow.OnDismissListener {

	final RecruitListActivity activity;

	RecruitTitleDismissListener(RecruitListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// 设置基础状态
		activity.titleView.setOnTitleDrawable(R.drawable.arrow_expand);
	}

}
