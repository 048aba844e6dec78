package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

/**
 * Opens the current user's own album with profile fields, expecting a result under request code
 * 31.
 */
class PersonalAlbumClickListener implements View.OnClickListener {

    final CircleActivity activity;

    PersonalAlbumClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        data.putString(activity.getString(R.string.param_user_id),
                TApplication.currentUser.getUserId());
        data.putString(activity.getString(R.string.param_user_jid),
                TApplication.currentUser.getJid());
        data.putString(activity.getString(R.string.param_user_name),
                TApplication.currentUser.getNickName());
        data.putString(activity.getString(R.string.param_user_avatar),
                TApplication.currentUser.getAvatar());
        data.putString(activity.getString(R.string.param_user_phone),
                TApplication.currentUser.getPhone());
        IntentUtil.startActivityForResult(activity, PersonalAlbumActivity.class,
                data, 31);
    }

}
