/*
 * Dispatches taps on the profile screen by view id. Nickname, real name, region and signature open
 * an editing screen for a result. Mobile and email share one edit screen told apart by a bind type
 * of 0 or 1. Gender and birthday use dialogs, and the notification switch starts an update.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;

class UserInfoClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.portrait_layout:
                // The portrait row asks the activity to show its photo-source dialog.
                this.activity.showPhotoSourceDialog(this.activity);
                return;
            case R.id.userinfo_my_nickname:
                bundle = new Bundle();
                bundle.putString(this.activity.getString(R.string.data), this.activity.nickname);
                // Request code 16 is what the activity's onActivityResult receives when the
                // nickname screen returns.
                IntentUtil.startActivityForResult(this.activity, EditNickNameActivity.class, bundle, 16);
                return;
            case R.id.rl_realname:
                bundle = new Bundle();
                bundle.putString(this.activity.getString(R.string.true_name), TApplication.currentUser.getRealName());
                // Real name and signature both use request code 17, so their results arrive with
                // the same code.
                IntentUtil.startActivityForResult(this.activity, EditRealNameActivity.class, bundle, 17);
                return;
            case R.id.userinfo_my_avatar:
                IntentUtil.startActivity(this.activity, MyCodeActivity.class);
                return;
            case R.id.userinfo_my_info:
                this.activity.pickGender();
                return;
            case R.id.userinfo_my_bio:
                // The picker starts from the trimmed birthday text, and BirthdayPickListener
                // applies the chosen date.
                DialogHelper.showDatePickerWithCallback(this.activity, this.activity.birthdayText.getText().toString().trim(), new BirthdayPickListener(this));
                return;
            case R.id.userinfo_my_province:
                bundle = new Bundle();
                bundle.putString(this.activity.getString(R.string.extra_province), TApplication.currentUser.getProvince());
                bundle.putString(this.activity.getString(R.string.extra_city), TApplication.currentUser.getCity());
                // The current province and city are passed under separate keys, and the result
                // returns with request code 18.
                IntentUtil.startActivityForResult(this.activity, SelectCityActivity.class, bundle, 18);
                return;
            case R.id.userinfo_my_exercise:
                bundle = new Bundle();
                bundle.putString(this.activity.getString(R.string.sign), this.activity.signature);
                IntentUtil.startActivityForResult(this.activity, EditSignatureActivity.class, bundle, 17);
                return;
            case R.id.userinfo_my_mobile:
                bundle = new Bundle();
                // Bind type 0 opens the shared edit screen for the mobile number, while the email
                // row passes 1. Neither screen is started for a result.
                bundle.putInt(this.activity.getString(R.string.bundle_key_bind_type), 0);
                IntentUtil.startActivityWithBundle(this.activity, EditPhoneActivity.class, bundle);
                return;
            case R.id.userinfo_my_email:
                bundle = new Bundle();
                bundle.putInt(this.activity.getString(R.string.bundle_key_bind_type), 1);
                IntentUtil.startActivityWithBundle(this.activity, EditPhoneActivity.class, bundle);
                return;
            case R.id.notify_checkbox:
                // isChecked already reflects the tap, so a newly checked switch sends "0" and a
                // newly unchecked one sends "1".
                if (this.activity.notifyCheck.isChecked()) {
                    this.activity.updateField("0");
                    return;
                } else {
                    this.activity.updateField("1");
                    return;
                }
            case R.id.userinfo_my_account:
                // The password screen is started for a result with request code 28 and no bundle.
                IntentUtil.startActivityForResult(this.activity, ChangePasswordActivity.class, 28);
                return;
            default:
                return;
        }
    }
}
