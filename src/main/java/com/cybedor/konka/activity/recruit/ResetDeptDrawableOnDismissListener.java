/*
 * When the popup this is attached to closes, the action_normal icon is restored on the right side
 * of deptFilterText.
 */
package com.cybedor.konka.activity.recruit;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.cybedor.konka.R;

class ResetDeptDrawableOnDismissListener implements PopupWindow.OnDismissListener {
    final RecruitListActivity activity;

    ResetDeptDrawableOnDismissListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.action_normal);
        // setCompoundDrawables needs bounds already set, so they are sized to the drawable's
        // minimum; for example, a 24x12 minimum gives bounds (0, 0, 24, 12).
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.deptFilterText.setCompoundDrawables(null, null, drawable, null);
    }

}
