/*
 * Applies a choice from the gender dialog. It shows the chosen label, maps the index to a code
 * stored on the current user and refreshes the profile.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class GenderSelectListener implements DialogClickListener {
    final UserInfoActivity activity;

    GenderSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog, int which, Object data) {
        this.activity.genderText.setText(data.toString());
        String gender;
        // Index 0 gives "1", index 1 gives "0", and any other index gives "-1".
        if (which == 0) {
            gender = "1";
        } else if (which == 1) {
            gender = "0";
        } else {
            gender = "-1";
        }
        confirmDialog.dismiss();
        TApplication.currentUser.setSex(gender);
        this.activity.refreshProfile();
    }
}
