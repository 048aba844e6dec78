package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;

/**
 * Dispatches the profile rows of UserInfoActivity to editors, pickers and settings updates.
 */
class UserInfoClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_portrait:
                this.activity.showPhotoSourceDialog(this.activity);
                return;
            case R.id.rl_nickname:
                bundle = new Bundle();
                // The nickname editor receives the location field, and the real name editor below
                // receives phone; these keys and values do not match by name.
                bundle.putString(this.activity.getString(R.string.bundle_key_nick_name), this.activity.location);
                // Request codes 16, 17 and 18 must agree with the result handling in
                // UserInfoActivity. The signature editor also uses 17, so the result handler
                // cannot tell it apart from the real name editor by request code alone.
                IntentUtil.startActivityForResult(this.activity, EditNickNameActivity.class, bundle, 16);
                return;
            case R.id.rl_realname:
                bundle = new Bundle();
                bundle.putString(this.activity.getString(R.string.bundle_key_real_name), this.activity.phone);
                IntentUtil.startActivityForResult(this.activity, EditRealNameActivity.class, bundle, 17);
                return;
            case R.id.rl_qrcode:
                IntentUtil.startActivity(this.activity, MyCodeActivity.class);
                return;
            case R.id.rl_gender:
                this.activity.pickGender();
                return;
            case R.id.rl_birthday:
                // The birthday text is trimmed and used as the initial date of the picker.
                DialogHelper.showDatePickerWithCallback(this.activity, this.activity.birthdayText.getText().toString().trim(), new BirthdayPickListener(this));
                return;
            case R.id.rl_address:
                bundle = new Bundle();
                bundle.putString(this.activity.getString(R.string.bundle_key_user_id), this.activity.userId);
                // The location key is filled from nickname, not location.
                bundle.putString(this.activity.getString(R.string.bundle_key_location), this.activity.nickname);
                IntentUtil.startActivityForResult(this.activity, SelectCityActivity.class, bundle, 18);
                return;
            case R.id.rl_signature:
                bundle = new Bundle();
                bundle.putString(this.activity.getString(R.string.bundle_key_signature), this.activity.signature);
                IntentUtil.startActivityForResult(this.activity, EditSignatureActivity.class, bundle, 17);
                return;
            case R.id.rl_bind:
                bundle = new Bundle();
                // Bind type 0 opens EditPhoneActivity for a phone number; bind type 1 opens it for
                // email.
                bundle.putInt(this.activity.getString(R.string.bundle_key_bind_type), 0);
                IntentUtil.startActivityWithBundle(this.activity, EditPhoneActivity.class, bundle);
                return;
            case R.id.rl_bind_email:
                bundle = new Bundle();
                bundle.putInt(this.activity.getString(R.string.bundle_key_bind_type), 1);
                IntentUtil.startActivityWithBundle(this.activity, EditPhoneActivity.class, bundle);
                return;
            case R.id.rl_push:
                // A checked box sends "0" and an unchecked box sends "1", so the value sent is the
                // reverse of the checked state.
                if (this.activity.blockCheckBox.isChecked()) {
                    this.activity.updateField("0");
                    return;
                } else {
                    this.activity.updateField("1");
                    return;
                }
            case R.id.rl_change_password:
                IntentUtil.startActivityForResult(this.activity, ChangePasswordActivity.class, 28);
                return;
            default:
                return;
        }
    }
}
