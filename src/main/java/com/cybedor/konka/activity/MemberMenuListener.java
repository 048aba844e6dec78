package com.cybedor.konka.activity;

import android.view.View;

/**
 * Title bar "More" button: opens the friend operation menu.
 */
class MemberMenuListener implements View.OnClickListener {
    final MemberInfoActivity activity;

    MemberMenuListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the menu on every tap; nothing is checked first.
        activity.showActionMenu();
    }
}
