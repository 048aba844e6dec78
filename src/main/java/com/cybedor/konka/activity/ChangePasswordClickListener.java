/*
 * Handles clicks on the password change screen. Only the submit button does anything, and it
 * submits the change only after validateInput() returns true.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;

class ChangePasswordClickListener implements View.OnClickListener {

    final ChangePasswordActivity activity;

    ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_change_password_submit_btn:
                if (activity.validateInput()) {
                    activity.submitChange();
                }
                break;
        }
    }
}
