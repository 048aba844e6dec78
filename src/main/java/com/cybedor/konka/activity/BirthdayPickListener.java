/*
 * Receives the date chosen in the birthday picker, stores it on the current user, shows it in the
 * birthday field and refreshes the profile. The field is reached through the click listener's own
 * activity field.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class BirthdayPickListener implements DialogClickListener {
    final UserInfoClickListener activity;

    BirthdayPickListener(UserInfoClickListener clickListener) {
        this.activity = clickListener;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog, int which, Object data) {
        // The raw value is stored even when blank; only the displayed text falls back to today's
        // date in yyyy-MM-dd form.
        TApplication.currentUser.setBirthday(data.toString());
        if (AppInfo.isBlank(data.toString())) {
            this.activity.activity.birthdayText.setText(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        } else {
            this.activity.activity.birthdayText.setText(data.toString());
        }
        this.activity.activity.refreshProfile();
    }
}
