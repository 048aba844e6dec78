/*
 * Registered on the second-level department popup, it puts the plain down arrow back on
 * subDeptFilterText whenever that popup closes, undoing the up arrow onClick set when opening it.
 */
package com.cybedor.konka.activity.recruit;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.cybedor.konka.R;

class RecruitDeptDismissListener implements PopupWindow.OnDismissListener {

	final RecruitListActivity activity;

	RecruitDeptDismissListener(RecruitListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// 设置基础状态
		Drawable arrowDrawable = activity.getResources().getDrawable(R.drawable.arrow_down);
		arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
		activity.subDeptFilterText.setCompoundDrawables(null, null, arrowDrawable, null);
	}

}
