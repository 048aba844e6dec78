/*
 * Opens PersonalAlbumActivity for the current user and waits for a result under request code 31.
 * The user's id, signature, nickname, portrait and employee flag go along in a Bundle.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class PersonalAlbumClickListener implements View.OnClickListener {

    final CircleActivity activity;

    PersonalAlbumClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every key comes from a string resource, so PersonalAlbumActivity must read the values
        // through the same resource ids.
        Bundle data = new Bundle();
        data.putString(activity.getString(R.string.intent_key_id),
                TApplication.currentUser.getUserId());
        data.putString(activity.getString(R.string.intent_key_signature),
                TApplication.currentUser.getSignature());
        // The intent_key_username key carries the nickname, not the login user name.
        data.putString(activity.getString(R.string.intent_key_username),
                TApplication.currentUser.getNickName());
        data.putString(activity.getString(R.string.intent_key_portrait),
                TApplication.currentUser.getPortrait());
        data.putString(activity.getString(R.string.intent_key_employee),
                TApplication.currentUser.getEmployeeFlag());
        // Request code 31 keeps this result apart from code 19, which EditPostsLongClickListener
        // uses on the same activity.
        IntentUtil.startActivityForResult(activity, PersonalAlbumActivity.class,
                data, 31);
    }

}
