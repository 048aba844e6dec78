/*
 * Takes the trimmed phone number and asks the activity to send a verification code to it; an empty
 * field only shows a toast.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

class EditPhoneClickListener implements View.OnClickListener {

    final EditPhoneActivity activity;

    EditPhoneClickListener(EditPhoneActivity editphoneactivity) {
        super();
        activity = editphoneactivity;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(activity, activity.getString(R.string.phone_number_is_null));
        } else {
            // Only emptiness is checked here; the number is passed on as typed, minus outer
            // whitespace.
            activity.sendVerifyCode(phone);
        }
    }
}
