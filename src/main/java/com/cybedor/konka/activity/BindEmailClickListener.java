/*
 * Checks the trimmed email typed in the activity and starts binding only when it passes; otherwise
 * it shows an error toast.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.EmailValidator;
import com.cybedor.konka.util.ToastUtil;

class BindEmailClickListener implements View.OnClickListener {

    final BindEmailActivity activity;

    BindEmailClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String email = activity.emailInput.getText().toString().trim();
        if (EmailValidator.isEmail(email)) {
            activity.bindEmail(email);
        } else {
            ToastUtil.show(activity, activity.getString(2131428049));
        }
    }
}
