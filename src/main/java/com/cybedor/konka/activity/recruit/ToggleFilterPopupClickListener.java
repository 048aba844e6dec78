/*
 * Click handler that picks the title bar drawable from the sort popup's state, then toggles the
 * popup. titlebar_choice_2 is used if the popup is showing and titlebar_choice_1 if it is hidden.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

import com.cybedor.konka.R;

class ToggleFilterPopupClickListener implements View.OnClickListener {
    final RecruitListActivity activity;

    ToggleFilterPopupClickListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The state is read before toggle, so it is the popup's state before this click.
        if (this.activity.sortPopup.isShowing()) {
            this.activity.titleView.setOnTitleDrawable(R.drawable.titlebar_choice_2);
        } else {
            this.activity.titleView.setOnTitleDrawable(R.drawable.titlebar_choice_1);
        }
        this.activity.sortPopup.toggle(v);
    }

}
